/*
 * Draws a filled triangle that points up, down, right or left depending on the shape attribute (0
 * to 3), using the color attribute with white as the default. onMeasure keeps an exact size or
 * falls back to 10 × 6 dp, and stores the result in width and height, from which onDraw places the
 * three corners each time it draws.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;

/**
 *
 * 三角形
 */


public class TriangleView extends View {
    public int color;
    public Paint paint;
    /**
     * Set only in onMeasure; onDraw places the triangle's corners from these two values.
     */
    public int width, height;
    /** 绘制三角形的路径 */
    public Path path;
    public int shape;
    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        //从attrs.xml中获取自定义属性的值
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
        //设置颜色，默认白色
        color = typedArray.getColor(0,
                ContextCompat.getColor(getContext(), R.color.white));
        // initPaint has set shape to 0 before this line, so a missing attribute means an upward
        // triangle; values other than 0 to 3 leave the path empty and nothing is drawn.
        shape = typedArray.getInt(1, shape);
        //通过TypedArray获取之后需要回收
        typedArray.recycle();
        // The paint was created without a color, so the color read above is applied here.
        paint.setColor(color);
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.FILL); // 画笔样式为实心
        path = new Path();
        shape = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reset before each draw so corners from the last frame do not carry over.
        path.reset();
        switch (shape) {
            case 0: // 向上
                path.moveTo(0, height);
                path.lineTo(width, height);
                // Integer division places the apex: widths 10 and 11 both give x = 5.
                path.lineTo(width / 2, 0);
                break;
            case 1: // 向下
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case 2: // 向右
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;
            case 3: // 向左
                // The apex is on the left edge at half the height, and the other two corners are
                // at the right edge.
                path.moveTo(0, height/2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            default:
                break;
        }
        // Closing adds the third side back to the first corner before the fill.
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);   //  获取宽度的测量模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);    // 获取高度的测量模式



        //尺寸为0或非精确模式时使用默认大小
        if (width == 0 || widthMode != MeasureSpec.EXACTLY) {
            width = UiHelper.dpToPx(10);
        }
        if (height == 0 || heightMode != MeasureSpec.EXACTLY) {
            height = UiHelper.dpToPx(6);
        }

        // 设置实际尺寸
        setMeasuredDimension(width, height);
    }

}
