/*
 * Inflates the switch_button layout, which holds list and map text views, into this LinearLayout.
 * Each constructor stores the context first, because initView inflates with it.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

public class CGLSwitchButton extends LinearLayout {
    public Context context;

    /**
     * Both text views are held only in locals here, so no other method of this class can reach
     * them after initView returns.
     */
    public final void initView() {
        View rootView = LinearLayout.inflate(context, R.layout.switch_button, this);
        TextView listButton = rootView.findViewById(R.id.switch_button_list);
        TextView mapButton = rootView.findViewById(R.id.switch_button_map);
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
    }

    public CGLSwitchButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CGLSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CGLSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public interface OnMyClickListener {

    }
}
