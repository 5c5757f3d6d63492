/*
 * Inflates a layout holding a red dot image and starts an endless fade-in on that dot as soon as
 * the view is built; every constructor stores the context and then calls initView. Each cycle
 * takes alpha from 0.1 to 1.0 over 5 seconds, and because no reverse mode is set, each repeat
 * starts again at 0.1.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorlania.cglandloard.R;

/**
 * 通用闪烁红点
 *
 */


public class RedMessageView extends LinearLayout {
    public Context context;
    public LinearLayout container;

    public ImageView redDot;
    public AlphaAnimation blinkAnimation;

    public RedMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public RedMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }



    public RedMessageView(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public void initView() {
        container = (LinearLayout) LinearLayout.inflate(context, R.layout.item_red_message, this);
        redDot = container.findViewById(R.id.red_message);
        blinkAnimation = new AlphaAnimation(0.1F, 1.0F);
        blinkAnimation.setDuration(5000L);
        // The repeat count is Integer.MAX_VALUE, so the blinking keeps going for as long as the
        // view is shown.
        blinkAnimation.setRepeatCount(Integer.MAX_VALUE);
        // Fill-after keeps the dot at full alpha once the repeats end.
        blinkAnimation.setFillAfter(true);
        redDot.setAnimation(blinkAnimation);
        redDot.startAnimation(blinkAnimation);

    }


}
