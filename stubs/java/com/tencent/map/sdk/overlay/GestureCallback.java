// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Hears the touch gestures the engine recognises on the map; true means taken.
package com.tencent.map.sdk.overlay;

import android.graphics.PointF;

public interface GestureCallback {
    void onCancel();

    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onScroll(float distanceX, float distanceY);

    boolean onLongPress(float x, float y);

    boolean onDoubleTapDown(float x, float y);

    boolean onDoubleTapMove(float x, float y);

    boolean onDoubleTapUp(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    boolean onMove(float x, float y);

    boolean onTwoFingerSingleTap();

    boolean onTwoFingerMoveVertical(float scaleFactor);

    boolean onTwoFingerRotate(PointF focus1, PointF focus2, float scaleFactor);

    boolean onTwoFingerScale(PointF focus1, PointF focus2, double shiftSqr, double zoomFactor);

    boolean onTwoFingerDown();

    boolean onTwoFingerUp();
}
