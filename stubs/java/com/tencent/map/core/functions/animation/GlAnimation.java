// Stand-in for the Tencent map SDK internals' com.tencent.map.core.functions.animation.GlAnimation: a marker
// animation (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain
// values; no drawing, no native code). It runs from start to end over its duration as frames are drawn,
// and hands the animated position to its property listener.
package com.tencent.map.core.functions.animation;

import android.os.SystemClock;

import com.tencent.map.lib.basemap.data.GeoPoint;

public class GlAnimation {

    /** Hears the animated properties of a frame. */
    public interface SetAnimatePropertyListener {
        void setScale(float scaleX, float scaleY);

        void setRatio(float ratio);

        void setPosition(int xOffset, int yOffset);

        void setRotate(float rotation, float rotateCenterX, float rotateCenterY, float rotateAxis);

        void setAlpha(float alpha);
    }

    public long duration = 500;
    public SetAnimatePropertyListener listener;
    private GeoPoint start;
    private GeoPoint end;
    private long startTime;
    private boolean running;

    public void setAnimationProperty(SetAnimatePropertyListener listener) {
        this.listener = listener;
    }

    public boolean startAnimation(GeoPoint start, GeoPoint end) {
        if (start == null || end == null) {
            return false;
        }
        this.start = start;
        this.end = end;
        this.startTime = SystemClock.uptimeMillis();
        this.running = true;
        return true;
    }

    /** Works out the frame for the current time and hands it to the listener. */
    public void drawAnimation() {
        if (!running) {
            return;
        }
        float t = duration <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
        if (listener != null) {
            int lat = start.getLatitudeE6() + (int) ((end.getLatitudeE6() - start.getLatitudeE6()) * t);
            int lng = start.getLongitudeE6() + (int) ((end.getLongitudeE6() - start.getLongitudeE6()) * t);
            listener.setPosition(lat, lng);
        }
        if (t >= 1f) {
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }
}
