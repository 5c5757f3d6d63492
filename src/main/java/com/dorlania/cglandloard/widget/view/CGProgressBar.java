/*
 * Loading indicator that inflates item_progress_bar and then appends a CircularProgressBar created
 * in code after that content. All three constructors run the same setup; the attribute set only
 * reaches the LinearLayout superclass.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class CGProgressBar extends LinearLayout {

    public Context context;
    public CircularProgressBar progressBar;

    public CGProgressBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView() {
        inflate(context, R.layout.item_progress_bar, this);
        addView(progressBar = new CircularProgressBar(context));
        // The bar is a square a quarter of the width UiHelper.getScreenWidth returns, with integer
        // division, so 1080 gives 270 by 270 and 1081 also gives 270.
        progressBar.setLayoutParams(new LayoutParams(UiHelper.getScreenWidth(context) / 4,
                UiHelper.getScreenWidth(context) / 4));
    }

    public CGProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CGProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
