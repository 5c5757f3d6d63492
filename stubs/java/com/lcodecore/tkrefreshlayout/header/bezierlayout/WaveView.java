// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView):
// a view filled with one colour up to headHeight, with a wave of waveHeight bulging below it.
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private int waveHeight;
    private int headHeight;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    public int getWaveHeight() {
        return waveHeight;
    }

    public void setHeadHeight(int headHeight) {
        this.headHeight = headHeight;
        invalidate();
    }

    public int getHeadHeight() {
        return headHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        path.reset();
        path.lineTo(0, headHeight);
        path.quadTo(width / 2f, headHeight + waveHeight * 2, width, headHeight);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
