// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay the map core adds, draws, pauses and tells of its state changes.
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

public interface OverlayLifecycle {
    Rect getBounds(Projection projection);

    Rect getScreenRect(Projection projection);

    void setVisible(boolean visible);

    boolean isVisible();

    void onAdded();

    void onPause();

    void onResume();

    void onDraw(GL10 gl);

    boolean onTouch(float x, float y);

    void onStateChanged(int oldState);
}
