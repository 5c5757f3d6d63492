/*
 * Records finger strokes into an offscreen bitmap that onDraw copies to the screen, and writes
 * that bitmap to a PNG file. onSizeChanged creates the bitmap and its canvas, keeping earlier
 * drawing when the size changes. Touch events feed drawLine with a width that falls as the finger
 * speeds up, and drawLine sets the signed flag that clear resets. lastX, lastY, lastTime and
 * lastWidth carry the previous touch point between events.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: records the finger's strokes on a bitmap, thinner where the finger moves fast,
 * and saves the bitmap as a PNG file.
 */
public class HandWriteView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public float minWidth = 8;
    public float maxWidth = 16;
    public float lastX;
    public float lastY;
    public long lastTime;
    public float lastWidth;
    public boolean signed;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /**
     * Stroke width in pixels: maxWidth for slow movement down to minWidth for fast movement.
     */
    public void setPaintWidthRange(int minWidth, int maxWidth) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public boolean isSigned() {
        return signed;
    }

    public void clear() {
        if (bitmap != null) {
            // Erasing keeps the bitmap and its canvas, so drawing goes on at the same size.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        signed = false;
        invalidate();
    }

    /**
     * Writes what was drawn, on a white background, as a PNG to the given path.
     */
    public void save(String path) throws IOException {
        if (bitmap == null) {
            throw new IOException("nothing drawn");
        }
        // Copied onto an opaque white bitmap so empty areas come out white in the PNG rather than
        // transparent.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream stream = new FileOutputStream(file);
        try {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        } finally {
            // Closing and recycling run even when compress throws; only the copy is recycled, and
            // the drawing bitmap stays in use.
            stream.close();
            out.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        // The old drawing is copied at the top-left, cropped if the view shrank, before the old
        // bitmap is freed.
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the stroke as a scroll until up or cancel
                // releases them.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                lastTime = event.getEventTime();
                // A stroke starts at the middle width, e.g. 12 for the default 8 to 16, and since
                // lastX equals x, drawLine draws a dot.
                lastWidth = (minWidth + maxWidth) / 2;
                drawLine(x, y, lastWidth);
                return true;
            case MotionEvent.ACTION_MOVE:
                // At least 1 ms, so two events with the same time cannot divide by zero.
                long time = Math.max(1, event.getEventTime() - lastTime);
                float distance = (float) Math.hypot(x - lastX, y - lastY);
                // Speed in px per ms; 3 px/ms and faster draws the thinnest line.
                float speed = Math.min(distance / time / 3f, 1f);
                // E.g. 30 px in 20 ms is 1.5 px/ms, speed 0.5, width 16 - 8 * 0.5 = 12; with
                // lastWidth 14, the next width is 14 * 0.6 + 12 * 0.4 = 13.2.
                float width = maxWidth - (maxWidth - minWidth) * speed;
                // Changes gradually so the stroke has no steps.
                lastWidth = lastWidth * 0.6f + width * 0.4f;
                drawLine(x, y, lastWidth);
                // Stored after drawLine, which draws from the previous point to this one.
                lastX = x;
                lastY = y;
                lastTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void drawLine(float x, float y, float width) {
        if (bitmapCanvas == null) {
            return;
        }
        paint.setStrokeWidth(width);
        // A tap with no movement is drawn as a single point, which the round cap makes a dot of
        // the stroke width.
        if (x == lastX && y == lastY) {
            bitmapCanvas.drawPoint(x, y, paint);
        } else {
            bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
        }
        signed = true;
        invalidate();
    }
}
