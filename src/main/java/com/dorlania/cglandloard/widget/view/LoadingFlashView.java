/*
 * Shows five image views, inflated from a layout, that pulse their alpha in a staggered wave while
 * this view is visible. onFinishInflate binds the five views and calls startAnimation, which
 * builds the shared AnimatorSet on first use and starts it only when the view is visible and the
 * set is not already going. setVisibility stops the set when the view leaves VISIBLE, but making
 * it visible again does not restart it, so the caller must call startAnimation. setLoadingTheme
 * tints the second to fifth views for night mode or clears their tint.
 */
package com.dorlania.cglandloard.widget.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlania.cglandloard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加载中动画
 *
 */


public class LoadingFlashView extends FrameLayout {

    /**
     * These five are bound in onFinishInflate, and createAnimators reads them, so the animators
     * only target real views if they are built after binding.
     */
    public ImageView loadView1;
    public ImageView loadView2;
    public ImageView loadView3;
    public ImageView loadView4;
    public ImageView loadView5;
    /**
     * Null until the first startAnimation builds it; stopAnimation treats null as nothing to stop
     * and leaves the set in place so it can be started again.
     */
    public AnimatorSet animatorSet;

    public LoadingFlashView(Context context) {
        this(context, null);
    }

    public LoadingFlashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout's children are attached straight to this FrameLayout; the five load views are
        // looked up afterwards in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.loading_flash_view, this);
    }

    public final void createAnimators() {
        animatorSet = new AnimatorSet();
        List<ImageView> views = Arrays.asList(loadView1, loadView2, loadView3, loadView4, loadView5);
        List<Animator> animators = new ArrayList<>();
        // Each animator fades its view from 1 to 0.5 over 500 ms and then plays back, forever;
        // view i waits i * 100 ms, so view 1 starts at 0 ms and view 5 at 400 ms, and the fade
        // travels along the row.
        for (int i = 0; i < views.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(views.get(i), "alpha", 1f, 0.5f).setDuration(500);
            animator.setStartDelay(i * 100);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animators.add(animator);
        }
        // The animators are started together, so the wave comes only from the start delays set
        // above.
        animatorSet.playTogether(animators);
    }

    public void startAnimation() {
        if (getVisibility() != VISIBLE) return;
        if (null == animatorSet) createAnimators();
        // isStarted also covers the start-delay phase, so a second call during the first 400 ms
        // does not restart the set.
        if (animatorSet.isRunning() || animatorSet.isStarted()) {
            return;
        }
        animatorSet.start();
    }

    public void stopAnimation() {
        if (null == animatorSet) return;
        if (!animatorSet.isRunning() && !animatorSet.isStarted()) {
            return;
        }
        // Listeners are dropped first so that cancel and end report to none of them.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        animatorSet.end();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        loadView1 =  findViewById(R.id.load1);
        loadView2 =  findViewById(R.id.load2);
        loadView3 =  findViewById(R.id.load3);
        loadView4 =  findViewById(R.id.load4);
        loadView5 =  findViewById(R.id.load5);
        // Starts only if the view is visible at this point; the set is created here on the first
        // run.
        startAnimation();
    }

    public void setLoadingTheme(boolean night)
    {
        if (night)
        {
            // One filter object is shared by four views; loadView1 keeps its own colors in both
            // branches.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.subscribe_category_bar_bg_night), PorterDuff.Mode.SRC_ATOP);
            loadView2.setColorFilter(filter);
            loadView3.setColorFilter(filter);
            loadView4.setColorFilter(filter);
            loadView5.setColorFilter(filter);
        }
        else
        {
            loadView2.setColorFilter(null);
            loadView3.setColorFilter(null);
            loadView4.setColorFilter(null);
            loadView5.setColorFilter(null);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE stop the animation.
        if (visibility != VISIBLE) {
            stopAnimation();
        }
    }
}
