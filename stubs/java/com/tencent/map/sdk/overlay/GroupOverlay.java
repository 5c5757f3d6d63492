// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A group of overlays drawn and hit together.
package com.tencent.map.sdk.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

public class GroupOverlay implements GroupOverlayItem {

    public final List<OverlayItem> children = new CopyOnWriteArrayList<>();

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public OverlayItem getChild(int index) {
        return children.get(index);
    }

    @Override
    public boolean onTap(float x, float y) {
        for (OverlayItem child : children) {
            if (child.onTap(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void draw(GL10 gl) {
        for (OverlayItem child : children) {
            child.draw(gl);
        }
    }
}
