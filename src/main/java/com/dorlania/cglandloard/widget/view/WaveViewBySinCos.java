/*
 * Draws a filled sine wave across the view and animates it by shifting its phase on every redraw.
 * The constructor reads styled attributes before building the paint and the animator, so both see
 * the configured color and autostart flag. onSizeChanged sets the angular frequency from the
 * width. onDraw then picks a top- or bottom-anchored drawing from waveDirection, and each drawing
 * lowers phase, so the wave moves once per frame.
 */
package com.dorlania.cglandloard.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorlania.cglandloard.R;

public class WaveViewBySinCos extends View{
    //初始化
    public Paint wavePaint;
    public Path wavePath;
    public int waveColor = 0xAAFF7E37 ;//波浪的颜色
    public float waveSpeed = 3;//波浪的运动速度

    //波浪运动模式
    public int waveMode;

    //波纹平移的初相
    public double phaseShift;
    //波纹的移动方向
    public int waveDirection;

    //波浪的振幅
    public int amplitude;

    //关于正弦函数 y = Asin(wx+b)+h,这个相当于w
    public double omega;
    //关于正弦函数 y = Asin(wx+b)+h,这个相当于b
    public float phase;
    //关于正弦函数 y = Asin(wx+b)+h,这个相当于h
    public int baseY;

    //环境变量
    public Context context;

    public boolean autoStart;

    public ValueAnimator animator;

    public WaveViewBySinCos(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        readAttributes(attrs);
        //基线高度
        baseY = amplitude;
        initPaint();
        initAnimator();
    }

    public final void readAttributes(AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RadarWaveView);
        //波纹运动模式
        waveMode = typedArray.getInt(8,0);
        //波浪的运动方向
        waveDirection = typedArray.getInt(4,1);
        //读取波浪的高度
        amplitude = typedArray.getDimensionPixelOffset(0,dpToPx(10));
        //波浪的颜色
        waveColor = typedArray.getColor(1,waveColor);
        //波浪的运动速度
        waveSpeed = typedArray.getFloat(5,waveSpeed);
        //波浪的初相
        phaseShift = typedArray.getFloat(7,0);
        //是否自动开始
        autoStart = typedArray.getBoolean(6,false);
        typedArray.recycle();
    }

    public final void initPaint() {
        wavePath = new Path();
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //设置画笔颜色
        wavePaint.setColor(waveColor);
    }

    //波浪从上面往下面降的效果
    public final void drawWaveFromTop(Canvas canvas) {
        // Decrementing before building the path makes every draw advance the wave; since omega is
        // 2π/width, a total drop of 2π shifts it by one full width.
        phase -= (waveSpeed/100);
        wavePath.reset();
        wavePath.moveTo(0, 0);
        // Samples every 20 px and joins them with straight lines; a 1080 px view gives 55 points
        // from x=0 to x=1080.
        for (float x = 0; x <= getWidth(); x += 20) {
            // phaseShift is scaled by π, so 0.5 moves the curve a quarter period (π/2) to the
            // left.
            float y = (float) (amplitude * Math.sin(omega * x + phase + phaseShift * Math.PI) + baseY);
            wavePath.lineTo(x, y);
        }
        // 形成封闭空间
        wavePath.lineTo(getWidth(), getHeight());
        wavePath.lineTo(0, getHeight());
        // Closing back to (0,0) fills everything below the curve down to the bottom edge.
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }

    //波浪正常升高的效果
    public final void drawWaveFromBottom(Canvas canvas) {
        phase -= (waveSpeed/100);
        wavePath.reset();
        // Starting at the bottom-left and drawing getHeight()-y puts the curve within two
        // amplitudes of the bottom, and the fill runs above it up to the top corners.
        wavePath.moveTo(0, getHeight());
        for (float x = 0; x <= getWidth(); x += 20) {
            float y = (float) (amplitude * Math.sin(omega * x + phase + phaseShift * Math.PI) + baseY);
            wavePath.lineTo(x, getHeight() - y);
        }
        // 形成封闭空间
        wavePath.lineTo(getWidth(), 0);
        wavePath.lineTo(0, 0);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Modes 0 and 1 both dispatch on waveDirection; any other mode value leaves the canvas
        // undrawn.
        switch (waveMode){
            case 0:
                drawWaveByDirection(canvas);
                break;
            case 1:
                drawWaveByMode(canvas);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One full sine period spans the width: at 1080 px omega is about 0.00582 rad per pixel.
        omega = 2 * Math.PI / getWidth();
    }

    public final void drawWaveByDirection(Canvas canvas){
        switch (waveDirection){
            case 0:
                drawWaveFromBottom(canvas);
                break;
            case 1:
                drawWaveFromTop(canvas);
                break;
        }
    }

    public final void drawWaveByMode(Canvas canvas){
        switch (waveDirection){
            case 0:
                drawWaveFromBottom(canvas);
                break;
            case 1:
                drawWaveFromTop(canvas);
                break;
        }
    }

    public final void initAnimator(){
        animator = ValueAnimator.ofInt(0,getWidth());
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // The listener ignores the animated value and only invalidates, so the animator acts as a
        // frame clock: each tick triggers onDraw, which advances phase by one fixed step.
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        invalidate();
                    }
                }
        );
        // Without autoStart the animator stays idle until a caller starts it, and the wave moves
        // only when something else redraws the view.
        if (autoStart) {
            animator.start();
        }
    }

    public int dpToPx(int dp){
        // applyDimension returns a float and the cast truncates: 10 dp at density 2.75 gives 27.5,
        // then 27 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,  this.getResources().getDisplayMetrics());
    }
}
