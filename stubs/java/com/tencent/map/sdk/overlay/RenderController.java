// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Runs the map's rendering: keeps the overlays and render callbacks, the padding, view rect and camera centre, and moves the camera of its map core.
package com.tencent.map.sdk.overlay;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RenderController {

    /** Hears each frame of an event the map core runs. */
    public interface RenderListener {
        void onEvent(MapEvent event);
    }

    /** Sets the camera centre again once the view has a size. */
    public static class CameraCenterTask implements Runnable {
        final RenderController controller;
        final boolean animate;

        public CameraCenterTask(RenderController controller, boolean animate) {
            this.controller = controller;
            this.animate = animate;
        }

        @Override
        public void run() {
            PointF center = controller.getCameraCenter();
            controller.setCameraCenter(center.x, center.y, animate);
        }
    }

    public final List<Object> overlays = new CopyOnWriteArrayList<>();
    public final List<Object> renderCallbacks = new CopyOnWriteArrayList<>();
    public final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public MapCore core;
    public RenderHost host;
    public RenderListener renderListener;
    public Rect viewRect = new Rect();
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /** The camera centre as a share of the view (0.5, 0.5 is the middle). */
    public final PointF cameraCenter = new PointF(0.5f, 0.5f);

    public PointF getCameraCenter() {
        return new PointF(cameraCenter.x, cameraCenter.y);
    }

    public void setCameraCenter(float x, float y, boolean animate) {
        cameraCenter.set(x, y);
    }

    public void setScale(float scale) {
        core.setScale(scale);
    }

    public void setCenter(int latE6, int lngE6, int mode) {
        core.setCenter(latE6, lngE6);
    }

    /** Scales the map by the factor (the focus points are not kept: nothing is drawn). */
    public void scaleAround(float factor, double x, double y, double x2, double y2, Runnable done) {
        core.setScale(core.scale * factor);
        if (done != null) {
            done.run();
        }
    }
}
