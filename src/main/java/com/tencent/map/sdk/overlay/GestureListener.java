/*
 * Turns raw gesture events into map engine actions and listener notifications. Each handled
 * gesture returns false when there is no engine or gestures are disabled. Otherwise it runs any
 * engine-side action first, then forwards the event to the engine's gesture listener list, whose
 * result becomes the return value. onDown and onUp keep a count of fingers on the screen. onUp
 * uses that count to finish a camera change that the message handler left open because a finger
 * was still down. The double-tap phase callbacks, onMove and the two-finger callbacks return false
 * without acting.
 */
package com.tencent.map.sdk.overlay;

import android.graphics.PointF;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListenerList;

public final class GestureListener implements GestureCallback {
    /**
     * A null engine makes every gesture handler return false.
     */
    public MapEngine2 map;

    public GestureListener(MapEngine2 mapEngine) {
        map = mapEngine;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean onDoubleTap(float velocityX, float velocityY) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {
            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList && map.gesturesEnabled) {
                return mapGestureListenerList.onDoubleTap(velocityX, velocityY);
            }
        }
        return false;
    }

    @Override
    public final boolean onSingleTap(float x, float y) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {
            // A POI hit takes priority: the generic tap action runs only when the tap missed every
            // POI.
            final boolean inPoi = map.handlePoiTap(x, y);
            if (!inPoi) {
                map.handleTap(x, y);
            }
            // The listener list is notified whether or not a POI was hit.
            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList && map.gesturesEnabled) {
                return mapGestureListenerList.onSingleTap(x, y);
            }
        }
        return false;
    }

    @Override
    public final boolean onFling(float e1, float e2) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {
            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList) {
                return mapGestureListenerList.onFling(e1, e2);
            }
        }
        return false;
    }

    @Override
    public final boolean onScroll(float scrollX, float scrollY) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {
            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList) {
                return mapGestureListenerList.onScroll(scrollX, scrollY);
            }
        }
        return false;
    }

    @Override
    public final boolean onLongPress(float x, float y) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {
            // The engine handles the long press before user listeners see it.
            map.handleLongPress(x, y);
            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList) {
                return mapGestureListenerList.onLongPress(x, y);
            }
        }
        return false;
    }

    /**
     * This and the next two double-tap phase callbacks do nothing and report the event as
     * unconsumed.
     */
    @Override
    public final boolean onDoubleTapDown(float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final boolean onDoubleTapMove(float x, float y) {
        return false;
    }

    @Override
    public final boolean onDoubleTapUp(float x, float y) {
        return false;
    }

    @Override
    public final boolean onDown(float x, float y) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {

            // One increment per down event; onUp balances it.
            map.touchCount++;

            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList) {
                return mapGestureListenerList.onDown(x, y);
            }
        }
        return false;
    }

    @Override
    public final boolean onUp(float x, float y) {
        if (null == map) {
            return false;
        }
        if (map.gesturesEnabled) {

            // The count never goes below zero, even if up events outnumber down events.
            if (map.touchCount > 0) {
                map.touchCount--;
            } else {
                map.touchCount = 0;
            }
            // Ends a camera change only after the map has reported it stopped and the last finger
            // has lifted.
            if (map.cameraChanging && map.cameraStopped && map.touchCount == 0) {
                final CameraPosition status = map.getCameraPosition();
                // A missing camera position returns early: cameraChanging stays set and user
                // listeners do not see this up event.
                if (null == status) {
                    return false;
                }

                map.cameraChanging = false;
                map.onCameraChangeFinished(status);
            }

            final TencentMapGestureListenerList mapGestureListenerList = map.gestureListenerList;
            if (null != mapGestureListenerList) {
                return mapGestureListenerList.onUp(x, y);
            }
        }
        return false;
    }

    /**
     * The remaining callbacks do nothing and return false.
     */
    @Override
    public final boolean onMove(float x, float y) {
        return false;
    }

    @Override
    public final boolean onTwoFingerSingleTap() {
        return false;
    }

    @Override
    public final boolean onTwoFingerMoveVertical(float scaleFactor) {
        return false;
    }

    @Override
    public final boolean onTwoFingerRotate(PointF focus1, PointF focus2, float scaleFactor) {
        return false;
    }

    @Override
    public final boolean onTwoFingerScale(PointF focus1, PointF focus2, double shiftSqr, double zoomFactor) {
        return false;
    }

    @Override
    public final boolean onTwoFingerDown() {
        return false;
    }

    @Override
    public final boolean onTwoFingerUp() {
        return false;
    }
}
