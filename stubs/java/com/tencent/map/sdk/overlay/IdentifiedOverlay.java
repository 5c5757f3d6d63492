// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay element the engine knows by id: here it keeps its id and element id and draws nothing.
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

public class IdentifiedOverlay implements OverlayItem {

    public int id = -1;
    public int elementId = -1;

    public int getId() {
        return id;
    }

    public int getElementId() {
        return elementId;
    }

    public Rect getBounds(Projection projection) {
        return new Rect();
    }

    @Override
    public void draw(GL10 gl) {
    }

    @Override
    public boolean onTap(float x, float y) {
        return false;
    }
}
