/*
 * A two-segment switch inflated from login_switch_button, with a left and a right text button.
 * initView finds both buttons and lets readAttributes apply the custom label and size attributes.
 * It then wires each button's click to restyle both halves and tell the optional listener which
 * side was picked. The chosen side turns white-on-blue and the other blue-on-white; the switch
 * keeps no other record of the selection.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

public class CGLoginSwitchButton extends LinearLayout {
    public Context context;
    public View rootView;
    public TextView psButton;
    public TextView phoneButton;
    public OnSwitchClickListener clickListener;
    /**
     * Set only by the constructors that take an AttributeSet; readAttributes reads all its values
     * from it.
     */
    public AttributeSet attrs;

    public void setOnMyClickListener(OnSwitchClickListener onMyClickListener) {
        this.clickListener = onMyClickListener;
    }

    public interface OnSwitchClickListener {
        void onSwitch(View view, int pos);
    }


    public final void initView() {
        rootView = LinearLayout.inflate(context, R.layout.login_switch_button, this);
        psButton = rootView.findViewById(R.id.switch_button_ps);
        phoneButton = rootView.findViewById(R.id.switch_button_phone);
        // Must run after both buttons are found, because it writes their text and size.
        readAttributes();
        psButton.setOnClickListener(v -> {
            // Clicking the side that is already selected restyles it the same way and still
            // notifies the listener.
            psButton.setTextColor(context.getResources().getColor(R.color.white));
            psButton.setBackground(context.getResources().getDrawable(R.drawable.switch_button_bg_blue_left));
            phoneButton.setTextColor(context.getResources().getColor(R.color.blue));
            phoneButton.setBackground(context.getResources().getDrawable(R.drawable.switch_button_bg_white_right));
            if (null != clickListener) {
                // The left button reports position 0 and the right button reports position 1, each
                // together with the clicked view.
                clickListener.onSwitch(v, 0);
            }
        });
        phoneButton.setOnClickListener(v -> {
            phoneButton.setTextColor(context.getResources().getColor(R.color.white));
            phoneButton.setBackground(context.getResources().getDrawable(R.drawable.switch_button_bg_blue_right));
            psButton.setTextColor(context.getResources().getColor(R.color.blue));
            psButton.setBackground(context.getResources().getDrawable(R.drawable.switch_button_bg_white_left));
            if (null != clickListener) {
                clickListener.onSwitch(v, 1);
            }
        });
    }

    public final void readAttributes() {
        String leftText = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "switch_button_left_text");
        String rightText = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "switch_button_right_text");
        // All three values arrive as raw strings. A missing attribute gives null, which
        // TextUtils.isEmpty treats as empty, so that setting is skipped.
        String textSize = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "switch_button_text_size");
        // A resource reference arrives as "@<id>"
        if (!TextUtils.isEmpty(leftText)) {
            if (!leftText.contains("@")) {
                psButton.setText(leftText);
            } else {
                // Text containing "@" is treated as a resource reference: "@123" becomes id 123
                // and is resolved with Resources.getText. A remainder that is not a number throws
                // NumberFormatException.
                psButton.setText(context.getResources().getText(Integer.valueOf(leftText.replace("@", ""))));
            }
        }
        if (!TextUtils.isEmpty(rightText)) {
            if (!rightText.contains("@")) {
                phoneButton.setText(rightText);
            } else {
                phoneButton.setText(context.getResources().getText(Integer.valueOf(rightText.replace("@", ""))));
            }
        }
        if (!TextUtils.isEmpty(textSize)) {
            // The attribute must be a plain integer such as "14", which setTextSize reads as
            // scaled pixels; a value such as "14sp" throws NumberFormatException.
            psButton.setTextSize(Integer.valueOf(textSize));
            phoneButton.setTextSize(Integer.valueOf(textSize));
        }
    }

    public CGLoginSwitchButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CGLoginSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public CGLoginSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

}
