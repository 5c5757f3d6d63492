/*
 * Draws a pull-to-refresh indicator as three grey dots in a row through the view's centre, on a
 * light grey background, for a refresh layout that drives it through RefreshView. While the user
 * drags, onMove and setProgressWithOffset show the view, grow it to 1 + percent and fade it once
 * percent passes 0.2. Both also clear the animating flag and cancel the fade animator. setProgress
 * sets the flag so onDraw multiplies dot radii by sideScale and centerScale. reset cancels the
 * animator, hides the view and restores full alpha for the next pull.
 */
package com.dorlania.cglandloard.widget.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dorlania.cglandloard.R;

import app.refresh2.RefreshView;
import app.refresh2.AnimationEndListener;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class GoogleDotView extends View implements RefreshView {
    /**
     * Divides the measured width to get the extra gap in onDraw, so changing it moves the side
     * dots.
     */
    public int dotCount = 5;
    public float sideScale = 1f;
    public float centerScale = 1f;
    public Paint paint;
    /**
     * Picks the onDraw branch: true scales radii by sideScale and centerScale. setProgress sets
     * it, and the drag callbacks and reset clear it.
     */
    public boolean animating = false;
    public float dotRadius;
    /**
     * Pixel distance added between the centre dot and each side dot, on top of the width-based
     * gap; setCir_x changes it.
     */
    public int dotSpacing = 10;
    public ObjectAnimator animator;

    public GoogleDotView(Context context) {
        this(context, null);
    }

    public GoogleDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // 2dp converted to pixels, so the dots keep the same physical size across screen
        // densities.
        dotRadius = DensityUtil.dp2px(getContext(), 2.0F);
        setBackgroundColor(getResources().getColor(R.color.less_gray));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(114, 114, 114));
        // Fades the whole view from alpha 1 to 0 over 200 ms, slowing near the end. The drag
        // callbacks and reset cancel it while it runs so it does not overwrite the alpha they set.
        animator = ObjectAnimator.ofFloat(GoogleDotView.this, "alpha", new float[]{1f, 0f});
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
    }

    @Override
    public void setProgressWithOffset(float res_percent, float res_totalDragPercent, float res_extendDragPercent) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        // Example: percent 0.6 gives scale 1.6 and alphaRate (0.6 - 0.2) / 0.8 = 0.5, so alpha
        // 0.5; at percent 0.2 alpha is 1.
        float realRate = res_percent + 1;
        setScaleX(realRate);
        setScaleY(realRate);
        float alphaRate = (res_percent - 0.2f) / 0.8f;
        setAlpha(1 - alphaRate);

        // Once percent reaches 1.0, alphaRate is 1 or more and the method returns here, leaving
        // animating and any running animator as they were.
        if (!(alphaRate < 1)) {
            return;
        }

        animating = false;
        if (animator.isRunning()) {
            animator.cancel();
            invalidate();
        }
    }

    @Override
    public void setHeight(float res_height) {
        // A height update hides the view; the next drag callback makes it visible again.
        setVisibility(GONE);

    }

    @Override
    public void setProgress(float res_percentOffset, float res_offset) {
        // Only switches onDraw to the scaled radii; it requests no redraw itself.
        animating = true;

    }


    @Override
    public void onMove(float res_percent, float res_totalDragPercent, float res_extendDragPercent) {

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        // Same scale and fade as setProgressWithOffset, but with no early return, so animating is
        // always cleared.
        setScaleX(res_percent + 1);
        setScaleY(res_percent + 1);
        setAlpha(1 - ((res_percent - 0.2f) / 0.8f));

        animating = false;
        if (animator.isRunning()) {
            animator.cancel();
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animator from updating a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the view; all three dots share start_y.
        int start_y = getMeasuredHeight() / 2;
        int start_x = getMeasuredWidth() / 2;
        // Integer math, e.g. width 500: 500 / 5 - 10 = 90, then interval / 8 * 2 = 11 * 2 = 22, so
        // the side dots sit at 250 - 10 - 22 = 218 and 250 + 10 + 22 = 282.
        int interval = getMeasuredWidth() / dotCount - 10;

        // Only the first three dots are drawn: left, centre, right
        for (int i = 0; i < dotCount; i++) {
            if (animating) {
                switch (i) {
                    case 0:
                        // The one Paint is shared by all dots, so each case sets its own alpha and
                        // colour before drawing.
                        paint.setAlpha(145);
                        paint.setColor(getResources().getColor(R.color.gray));
                        canvas.drawCircle(start_x - dotSpacing * 1 - interval / 8 * 2, start_y, sideScale * dotRadius, paint);
                        break;
                    case 1:
                        paint.setAlpha(255);
                        paint.setColor(getResources().getColor(R.color.gray));
                        canvas.drawCircle(start_x, start_y, centerScale * dotRadius, paint);
                        break;
                    case 2:
                        paint.setAlpha(145);
                        paint.setColor(getResources().getColor(R.color.gray));
                        canvas.drawCircle(start_x + dotSpacing * 1 + interval / 8 * 2, start_y, sideScale * dotRadius, paint);
                        break;

                }
            } else {
                switch (i) {
                    case 0:
                        paint.setAlpha(145);
                        paint.setColor(getResources().getColor(R.color.gray));
                        // When not animating, all three dots use plain dotRadius.
                        canvas.drawCircle(start_x - dotSpacing * 1 - interval / 8 * 2, start_y, dotRadius, paint);
                        break;
                    case 1:
                        paint.setAlpha(255);
                        paint.setColor(getResources().getColor(R.color.gray));
                        canvas.drawCircle(start_x, start_y, dotRadius, paint);
                        break;
                    case 2:
                        paint.setAlpha(145);
                        paint.setColor(getResources().getColor(R.color.gray));
                        canvas.drawCircle(start_x + dotSpacing * 1 + interval / 8 * 2, start_y, dotRadius, paint);
                        break;
                }
            }


        }
    }

    @Override
    public void reset() {
        animating = false;
        if (animator.isRunning()) {
            animator.cancel();
        }
        // Hidden first, then alpha restored to 1 so the next pull does not start faded.
        setVisibility(GONE);
        setAlpha(1);
        invalidate();
    }

    public void setCir_x(int cir_x) {
        dotSpacing = cir_x;
    }

    @Override
    public void setAnimationEndListener(AnimationEndListener listener) {
        // No animation runs here: the listener is called at once on the caller's thread, so the
        // refresh layout can go on right away.
        listener.onAnimationEnd();
    }

    @Override
    public View getView() {
        return this;
    }
}
