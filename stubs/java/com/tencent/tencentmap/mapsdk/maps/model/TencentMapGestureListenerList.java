// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListenerList:
// hands each gesture on to all its listeners; the result is true when any of them took it.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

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
        return anyTakes(l -> l.onDoubleTap(x, y));
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return anyTakes(l -> l.onSingleTap(x, y));
    }

    @Override
    public boolean onFling(float velocityX, float velocityY) {
        return anyTakes(l -> l.onFling(velocityX, velocityY));
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        return anyTakes(l -> l.onScroll(distanceX, distanceY));
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return anyTakes(l -> l.onLongPress(x, y));
    }

    @Override
    public boolean onDown(float x, float y) {
        return anyTakes(l -> l.onDown(x, y));
    }

    @Override
    public boolean onUp(float x, float y) {
        return anyTakes(l -> l.onUp(x, y));
    }

    /** Every listener sees the gesture (no short cut); true when any took it. */
    private boolean anyTakes(Predicate<TencentMapGestureListener> gesture) {
        boolean taken = false;
        for (TencentMapGestureListener l : listeners) {
            taken |= gesture.test(l);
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
