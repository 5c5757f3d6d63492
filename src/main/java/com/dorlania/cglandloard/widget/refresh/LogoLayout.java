/*
 * Shows a single centred logo image on a coloured background as a pull-to-refresh header driven
 * through RefreshView. The drag callbacks scale the logo to the drag percent, capped at full size.
 * setProgress makes it fully visible and spins it with a repeating FlipAnimation.
 * setAnimationEndListener shrinks and fades the logo, then calls reset and the listener. reset
 * stops the spin and returns the logo to hidden, zero scale and full alpha, and setSize and the
 * colour setters adjust the logo view after construction.
 */
package com.dorlania.cglandloard.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.view.ViewCompat;

import com.dorlania.cglandloard.R;

import app.refresh.FlipAnimation;
import app.refresh2.RefreshView;
import app.refresh2.AnimationEndListener;

public class LogoLayout extends FrameLayout implements RefreshView {
    public ImageView logoView;
    public int logoWidth;
    public int logoHeight;
    /**
     * Set true by onMove and false by setProgressWithOffset.
     */
    public boolean progressing = false;

    public LogoLayout(Context context) {
        this(context, null);
    }

    public LogoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 30dp in pixels, truncated; e.g. density 2.75 gives 82.
        logoWidth = (int) (30.0f * density);
        logoHeight = (int) (30.0f * density);
        setBackgroundColor(getResources().getColor(R.color.main));
        initView();
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    }

    public final void initView() {
        logoView = new ImageView(getContext());
        logoView.setImageResource(R.mipmap.rotate_icon);
        // The logo starts hidden and first appears on onMove or setProgress.
        logoView.setVisibility(GONE);
        // A logoWidth by logoHeight box centred in the frame; setSize later resizes these same
        // params.
        LayoutParams layoutParams = new LayoutParams(logoWidth, logoHeight, Gravity.CENTER);
        logoView.setLayoutParams(layoutParams);
        addView(logoView);
    }

    @Override
    public void setProgressWithOffset(float res_percent, float res_totalDragPercent, float res_extendDragPercent) {
        progressing = false;
        // Example: percent 0.5 gives half size, while 1.3 is capped to 1.0, so dragging past the
        // trigger point does not grow the logo further.
        if (res_percent >= 1f) {
            ViewCompat.setScaleX(logoView, 1.0f);
            ViewCompat.setScaleY(logoView, 1.0f);
        } else {
            ViewCompat.setScaleX(logoView, res_percent);
            ViewCompat.setScaleY(logoView, res_percent);
        }
    }

    @Override
    public void setHeight(float res_height) {

    }


    @Override
    public void setProgress(float res_percentOffset, float res_offset) {
        logoView.setVisibility(VISIBLE);
        // ImageView.setAlpha(int) sets the image alpha on a 0 to 255 scale, so 255 is opaque.
        logoView.setAlpha(255);
        // Scale is forced to 1 because the drag may have ended below full size.
        ViewCompat.setScaleX(logoView, 1.0f);
        ViewCompat.setScaleY(logoView, 1.0f);

        FlipAnimation flipAnimation = new FlipAnimation();
        // Keeps spinning until clearAnimation in reset stops it.
        flipAnimation.setRepeatCount(Animation.INFINITE);
        logoView.startAnimation(flipAnimation);
    }

    @Override
    public void onMove(float res_percent, float res_totalDragPercent, float res_extendDragPercent) {
        if (!progressing) {
            progressing = true;
        }
        if (logoView.getVisibility() != VISIBLE) {
            logoView.setVisibility(VISIBLE);
        }

        if (res_percent >= 1f) {
            ViewCompat.setScaleX(logoView, 1.0f);
            ViewCompat.setScaleY(logoView, 1.0f);
        } else {
            ViewCompat.setScaleX(logoView, res_percent);
            ViewCompat.setScaleY(logoView, res_percent);
        }
        float alphaPercent = (float) Math.max(res_percent - 0.4, 0.0);

    }

    @Override
    public void reset() {
        // Stops the infinite flip started by setProgress.
        logoView.clearAnimation();
        logoView.setVisibility(GONE);
        // Both alphas are restored: the image alpha and the view alpha, which setAnimationEndListener animates to
        // 0.
        logoView.setAlpha(255);

        // Starts the next pull from zero size, matching the scale ramp in setProgressWithOffset() and onMove().
        ViewCompat.setScaleX(logoView, 0.0f);
        ViewCompat.setScaleY(logoView, 0.0f);
        ViewCompat.setAlpha(logoView, 1.0f);
    }


    /**
     * Resolves each colour resource id to its colour value in a local array of the same length; no
     * arguments gives an empty array.
     */
    public void setColorSchemeResources(@ColorRes int... res_colorResources) {
        final Resources res = getResources();
        int[] colorRes = new int[res_colorResources.length];
        for (int i = 0; i < res_colorResources.length; i++) {
            colorRes[i] = res.getColor(res_colorResources[i]);
        }
    }


    public void setProgressBackgroundColorSchemeColor(@ColorInt int color) {
        // Colours the area behind the logo image only, not the whole layout.
        logoView.setBackgroundColor(color);
    }


    public void setProgressBackgroundColorSchemeResource(@ColorRes int colorRes) {
        setProgressBackgroundColorSchemeColor(getResources().getColor(colorRes));
    }


    public void setSize(int size) {
        // Only sizes 0 (56dp) and 1 (30dp) are accepted
        if (size != 0 && size != 1) {
            return;
        }
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (size == 0) {
            // e.g. density 2 gives 112 px for size 0 and 60 px for size 1.
            logoHeight = logoWidth = (int) (56.0f * metrics.density);
        } else {
            logoWidth = (int) (30.0f * metrics.density);
            logoHeight = (int) (30.0f * metrics.density);
        }
        logoView.setImageResource(R.mipmap.rotate_icon);
        // The params come from initView, so the cast to the frame's LayoutParams holds; they are
        // changed in place and set again so the view is laid out with the new size.
        LayoutParams layoutParams = (LayoutParams) logoView.getLayoutParams();
        layoutParams.width = logoWidth;
        layoutParams.height = logoHeight;
        logoView.setLayoutParams(layoutParams);

    }

    @Override
    public void setAnimationEndListener(final AnimationEndListener listener) {
        // Uses the default ViewPropertyAnimator duration. reset runs before the listener, so the
        // logo is already hidden and restored when the caller goes on, and a null listener just
        // skips the callback.
        logoView.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }).start();
    }

    @Override
    public View getView() {
        return this;
    }
}
