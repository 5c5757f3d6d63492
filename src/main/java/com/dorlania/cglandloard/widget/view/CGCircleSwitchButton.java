/*
 * Provides a round on/off toggle inflated from circle_switch_button. Its state is held only by
 * which of the two icons is visible. A click on the root swaps the icons and the background, then
 * reports the new state to the optional listener.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlania.cglandloard.R;

public class CGCircleSwitchButton extends LinearLayout {
    public Context context;
    public View rootView;
    public ImageView openIcon;
    public ImageView closeIcon;
    public RelativeLayout buttonRoot;
    /**
     * Optional; clicks still toggle the look of the button when it is null.
     */
    public OnSwitchListener switchListener;

    public void setSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public CGCircleSwitchButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView() {
        rootView = LinearLayout.inflate(context, R.layout.circle_switch_button, this);
        openIcon = rootView.findViewById(R.id.switch_button_open);
        closeIcon = rootView.findViewById(R.id.switch_button_close);
        buttonRoot = rootView.findViewById(R.id.switch_button_root);
        buttonRoot.setOnClickListener(v -> {
            // A visible open icon means the switch is on, so this click turns it off and reports
            // false. Any other state turns it on and reports true. The views change before the
            // callback, so the listener already sees the new look.
            if (openIcon.getVisibility() == VISIBLE) {
                openIcon.setVisibility(INVISIBLE);
                closeIcon.setVisibility(VISIBLE);
                buttonRoot.setBackgroundResource(R.drawable.switch_circle_close_bg);
                if (null != switchListener) {
                    switchListener.onSwitch(false);
                }
            } else {
                closeIcon.setVisibility(INVISIBLE);
                openIcon.setVisibility(VISIBLE);
                buttonRoot.setBackgroundResource(R.drawable.switch_circle_bg);
                if (null != switchListener) {
                    switchListener.onSwitch(true);
                }
            }
        });
    }


    public CGCircleSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CGCircleSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Receives true when the switch has just been turned on and false when it has just been turned
     * off.
     */
    public interface OnSwitchListener {
        void onSwitch(boolean isOpen);
    }
}
