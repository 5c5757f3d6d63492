// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Which touch gestures the engine acts on; by default all of them.
package com.tencent.map.sdk.overlay;

public class GestureSettings {

    public boolean isTapEnabled() {
        return true;
    }

    public boolean isRotateEnabled() {
        return true;
    }

    public boolean isScrollEnabled() {
        return true;
    }

    public boolean isTiltEnabled() {
        return true;
    }

    public boolean isFlingEnabled() {
        return true;
    }

    public boolean isDoubleTapZoomEnabled() {
        return true;
    }

    public boolean isLongPressEnabled() {
        return true;
    }

    public boolean isTwoFingerTapZoomEnabled() {
        return true;
    }

    public boolean isPinchZoomEnabled() {
        return true;
    }
}
