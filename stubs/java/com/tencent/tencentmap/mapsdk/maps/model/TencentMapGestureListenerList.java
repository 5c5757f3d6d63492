// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListenerList:
// hands each gesture on to all its listeners; the result is true when any of them took it.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentMapGestureListenerList implements TencentMapGestureListener {

    private final List<TencentMapGestureListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(TencentMapGestureListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TencentMapGestureListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onDoubleTap(x, y);
        }
        return taken;
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onSingleTap(x, y);
        }
        return taken;
    }

    @Override
    public boolean onFling(float velocityX, float velocityY) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onFling(velocityX, velocityY);
        }
        return taken;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onScroll(distanceX, distanceY);
        }
        return taken;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onLongPress(x, y);
        }
        return taken;
    }

    @Override
    public boolean onDown(float x, float y) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onDown(x, y);
        }
        return taken;
    }

    @Override
    public boolean onUp(float x, float y) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= l.onUp(x, y);
        }
        return taken;
    }

    @Override
    public void onMapStable() {
        for (TencentMapGestureListener l : listeners) {
            l.onMapStable();
        }
    }
}
