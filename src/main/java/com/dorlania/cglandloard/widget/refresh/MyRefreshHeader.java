/*
 * Provides a SmartRefreshLayout header built from the header_my layout with two icons: an idle
 * icon that grows with the drag and a loading icon that spins while refreshing. onMoving resizes
 * the idle icon relative to its layout size, which the constructor records. onStateChanged swaps
 * to the loading icon and starts a repeating 3D rotation on Refreshing. On RefreshFinish it waits
 * one second before swapping back, the same delay onFinish returns to the layout.
 */
package com.dorlania.cglandloard.widget.refresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;
import com.example.android.apis.animation.Rotate3dAnimation;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MyRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Created with the looper of the constructing thread, which later runs the delayed switch back
     * to the idle icon.
     */
    public Handler handler = new Handler();
    public Context context;
    public ImageView idleIcon;
    public ImageView loadingIcon;
    /**
     * Created on the first Refreshing state and reused for later refreshes.
     */
    public Rotate3dAnimation rotateAnimation;
    /**
     * The idle icon's own LayoutParams object, which onMoving changes in place.
     */
    public LinearLayout.LayoutParams iconParams;
    public float baseWidth;
    /**
     * The idle icon size from the inflated layout, read before any drag changes iconParams;
     * onMoving scales from these values.
     */
    public float baseHeight;

    public MyRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.header_my, this);
        idleIcon = (ImageView) findViewById(butterknife.R.id.icon);
        LinearLayout header_view = (LinearLayout) findViewById(R.id.header_view);
        loadingIcon = (ImageView) findViewById(R.id.icon_2);

        iconParams = (LinearLayout.LayoutParams) idleIcon.getLayoutParams();
        baseWidth = (float) iconParams.width;
        baseHeight = (float) iconParams.height;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case RefreshFinish:
                // Each finish posts its own switch back, so two finishes within a second queue two
                // posts.
                handler.postDelayed(() -> {
                    showIdleState();
                }, 1000);
                break;
            case Refreshing:
                // Built lazily because the pivot needs the idle icon's measured size.
                if (rotateAnimation == null) {
                    rotateAnimation = createRotateAnimation();
                }
                showLoadingState();
                rotateAnimation.startNow();
                loadingIcon.setAnimation(rotateAnimation);
                loadingIcon.startAnimation(rotateAnimation);
                break;
        }

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    public final Rotate3dAnimation createRotateAnimation() {
        // The pivot is half of each value UiHelper.measureView returns for the idle icon, so the
        // loading icon turns about that centre through 0 to 360 degrees.
        Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(context, 0, 360, UiHelper.measureView(idleIcon)[0] / 2, UiHelper.measureView(idleIcon)[1] / 2, 0, false);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        // One full turn per second, repeated Integer.MAX_VALUE times; the accelerate interpolator
        // speeds up within each turn.
        rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return rotateAnimation;
    }

    public void showIdleState() {
        if (loadingIcon != null) {
            // Image alpha goes to 0 as well as GONE, and showLoadingState sets it back to 255. The
            // null checks cover ids absent from the inflated layout.
            loadingIcon.setAlpha(0);
            loadingIcon.setVisibility(View.GONE);
        }
        if (idleIcon != null) {
            idleIcon.setVisibility(VISIBLE);
        }
    }

    public void showLoadingState() {
        if (loadingIcon != null) {
            loadingIcon.setVisibility(VISIBLE);
            loadingIcon.setAlpha(255);
        }
        if (idleIcon != null) {
            idleIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale style makes the layout size the header to the drag offset rather than sliding it.
        return SpinnerStyle.Scale;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Scale the idle icon with the drag, capped at 1.2x its original size
        if (isDragging) {
            // Example: base 40 px with percent 0.5 gives 20 px; percent 1.5 exceeds 1.2 and gives
            // 48 px.
            if (percent > 1.2) {
                iconParams.width = (int) (baseWidth * 1.2);
                iconParams.height = (int) (baseHeight * 1.2);
            } else {
                iconParams.width = (int) (baseWidth * percent);
                iconParams.height = (int) (baseHeight * percent);
            }
            idleIcon.setLayoutParams(iconParams);
        } else {
            // When not dragging, e.g. while the layout springs back, the icon returns to its base
            // size.
            iconParams.width = (int) baseWidth;
            iconParams.height = (int) (baseHeight);
            idleIcon.setLayoutParams(iconParams);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout waits this many milliseconds before closing the header, matching the
        // delay posted in onStateChanged.
        return 1000;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout this header takes no horizontal drag, so
        // onHorizontalDrag is left empty.
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
