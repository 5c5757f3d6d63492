/*
 * Draws a filled marker, a closed outline that is wide at the top and comes to a point at the
 * bottom, built from two cubic curves, with the currentPosition text drawn in black inside its
 * upper part. onMeasure stores the width and height, then computePoints and updateControlPoints
 * derive the anchor and control points that onDraw reads, so the shape's geometry changes only
 * when the view is measured. setMPointF moves the whole view through its X and Y, and the
 * PositionViewAnimator bound to this view is cancelled when the view is detached.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dorlania.cglandloard.R;

import app.core.PositionViewAnimator;

/**
 * 位置标记，标记内绘制当前位置文字
 */
public final class PositionView extends View {

    /**
     * One fifth of the height; the top anchor sits one unit below the top edge and the bottom
     * anchor one unit above the bottom edge.
     */
    public float unit;
    public int width;
    public int height;

    /**
     * Read once by the constructor to color the fill paint, so changing this field later does not
     * recolor the marker.
     */
    public int fillColor = Color.parseColor("#0D6BAE");
    /**
     * Text drawn inside the marker; setCurrentPosition does not invalidate, so new text shows on
     * the next draw.
     */
    public String currentPosition = "1";

    public final PositionViewAnimator animatorHelper = new PositionViewAnimator(this);

    /**
     * Horizontal reach of the side control points; onMeasure overwrites it with width / 3, so 70
     * only holds before the first measure.
     */
    public float arrowSize = 70.0F;
    public final PointF topPoint = new PointF();
    public final PointF bottomPoint = new PointF();
    public final PointF leftPoint = new PointF();
    public final PointF rightPoint = new PointF();
    public final PointF leftControl = new PointF();
    public final PointF rightControl = new PointF();
    public final Path path = new Path();
    public final Paint paint;

    public final PositionViewAnimator getAnimatorHelper() {
        return this.animatorHelper;
    }

    public final void setMPointF(PointF pointF) {
        this.setX(pointF.x);
        this.setY(pointF.y);
    }

    public final void setCurrentPosition(String position) {
        this.currentPosition = position;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.animatorHelper.cancelAnimation();
    }

    /**
     * Example: width 90 and height 100 give arrowSize 30, unit 20, top point (45, 20) and bottom
     * point (45, 80).
     */
    public final void computePoints() {
        this.arrowSize = (float) this.width / 3.0F;
        this.unit = (float) this.height / 5.0F;
        this.topPoint.x = (float) this.width / 2.0F;
        this.topPoint.y = this.unit;
        this.bottomPoint.x = this.topPoint.x;
        this.bottomPoint.y = (float) this.height - this.unit;
    }

    /**
     * Needs computePoints first; with the same numbers, leftPoint is (15, 20), rightPoint (75,
     * 20), leftControl (37.5, 60) and rightControl (52.5, 60), where 60 is bottom.y minus top.y.
     */
    public final void updateControlPoints() {
        this.leftPoint.x = this.topPoint.x - this.arrowSize;
        this.leftPoint.y = this.topPoint.y;
        this.rightPoint.x = this.topPoint.x + this.arrowSize;
        this.rightPoint.y = this.leftPoint.y;
        this.leftControl.x = this.topPoint.x - this.arrowSize / 4.0F;
        this.leftControl.y = this.bottomPoint.y - this.topPoint.y;
        this.rightControl.x = this.topPoint.x + this.arrowSize / 4.0F;
        this.rightControl.y = this.leftControl.y;
    }

    public final void moveTo(Path path, PointF p1) {
        path.moveTo(p1.x, p1.y);
    }

    public final void cubicTo(Path path, PointF p1, PointF p2, PointF p3) {
        path.cubicTo(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
    }

    public final void drawPosition(Canvas canvas) {
        // The shared path is reset on every draw so segments from earlier frames do not pile up.
        this.path.reset();
        this.moveTo(this.path, this.topPoint);
        // The left curve runs from the top point to the bottom point, bending through leftPoint
        // and leftControl; the next curve mirrors it back to the top point and closes the outline.
        this.cubicTo(this.path, this.leftPoint, this.leftControl, this.bottomPoint);
        this.cubicTo(this.path, this.rightControl, this.rightPoint, this.topPoint);
        canvas.save();
        canvas.drawPath(this.path, this.paint);
        Context context = this.getContext();
        // The label is always black, whatever fillColor is.
        this.drawLabel(canvas, context.getResources().getColor(R.color.black));
        canvas.restore();
    }

    public final void drawLabel(Canvas canvas, int color) {
        Path path = new Path();
        path.reset();
        PointF center = new PointF();
        center.x = this.topPoint.x;
        center.y = (this.topPoint.y + this.bottomPoint.y) / (float) 4;
        // The text runs along a straight line from leftPoint to rightPoint, (15, 20) to (75, 20)
        // in the example.
        this.moveTo(path, this.leftPoint);
        path.lineTo(this.rightPoint.x, this.rightPoint.y);
        Paint paint = new Paint();
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, 1);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        // leftPoint.x + rightPoint.x equals the width, so the text size is a quarter of the width:
        // 22.5 for a width of 90.
        paint.setTextSize((this.leftPoint.x + this.rightPoint.x) / (float) 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The vertical offset (top.y + bottom.y) / 4, which is 25 in the example, pushes the
        // baseline down to y = 45.
        canvas.drawTextOnPath(this.currentPosition, path, 0.0F, (this.topPoint.y + this.bottomPoint.y) / (float) 4, paint);
    }

    /**
     * Only an EXACTLY spec keeps the width measured by super. UNSPECIFIED and AT_MOST both
     * yield 0.
     */
    public final int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.EXACTLY:
                result = this.getMeasuredWidth();
                break;
            case MeasureSpec.AT_MOST:
                result = 0;
        }

        return result;
    }

    /**
     * Mirrors measureWidth: only an EXACTLY spec keeps the height measured by super, and any other
     * mode gives 0, so the view must be given exact sizes to be seen.
     */
    public final int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(heightMeasureSpec);
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.EXACTLY:
                result = this.getMeasuredHeight();
                break;
            case MeasureSpec.AT_MOST:
                result = 0;
        }

        return result;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured size first; measureWidth and measureHeight then read it through
        // getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = this.measureWidth(widthMeasureSpec);
        this.height = this.measureHeight(heightMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
        // The geometry is recomputed from the final sizes, in this order, because
        // updateControlPoints reads the points computePoints sets.
        this.computePoints();
        this.updateControlPoints();
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawPosition(canvas);
    }

    public PositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fill paint is anti-aliased and takes fillColor, whose initializer has run by this
        // point.
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        this.paint = fillPaint;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PositionView);
            typedArray.recycle();
        }

    }

    public PositionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PositionView(Context context) {
        this(context, (AttributeSet) null, 0);
    }
}
