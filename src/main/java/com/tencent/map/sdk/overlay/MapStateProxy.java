/*
 * Supplies gesture switches from the engine's flags, falling back to the base GestureSettings
 * values when no engine is attached. Tap and long press always use the base values. Double-tap
 * zoom, two-finger-tap zoom and pinch zoom all share one flag, zoomGesturesEnabled, so they are
 * switched on and off together.
 */
package com.tencent.map.sdk.overlay;

public final class MapStateProxy extends GestureSettings {
    public MapEngine2 map;

    public MapStateProxy(MapEngine2 mapEngine) {
        map = mapEngine;
    }

    @Override
    public final boolean isTapEnabled() {
        // Tap is never taken from the engine, only from the base settings.
        return super.isTapEnabled();
    }

    @Override
    public final boolean isRotateEnabled() {
        if (null == map) {
            return super.isRotateEnabled();
        }
        return map.rotateGesturesEnabled;
    }

    @Override
    public final boolean isScrollEnabled() {
        if (null == map) {
            return super.isScrollEnabled();
        }
        return map.scrollGesturesEnabled;
    }

    @Override
    public final boolean isTiltEnabled() {
        if (null == map) {
            return super.isTiltEnabled();
        }
        return map.tiltGesturesEnabled;
    }

    @Override
    public final boolean isFlingEnabled() {
        if (null == map) {
            return super.isFlingEnabled();
        }
        return map.flingGesturesEnabled;
    }

    @Override
    public final boolean isDoubleTapZoomEnabled() {
        if (null == map) {
            return super.isDoubleTapZoomEnabled();
        }
        // Shares zoomGesturesEnabled with two-finger-tap zoom and pinch zoom.
        return map.zoomGesturesEnabled;
    }

    @Override
    public final boolean isLongPressEnabled() {
        return super.isLongPressEnabled();
    }

    @Override
    public final boolean isTwoFingerTapZoomEnabled() {
        if (null == map) {
            return super.isTwoFingerTapZoomEnabled();
        }
        return map.zoomGesturesEnabled;
    }

    @Override
    public final boolean isPinchZoomEnabled() {
        if (null == map) {
            return super.isPinchZoomEnabled();
        }
        return map.zoomGesturesEnabled;
    }
}
