// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay the OverlayManager draws and hit-tests.
package com.tencent.map.sdk.overlay;

import javax.microedition.khronos.opengles.GL10;

public interface OverlayItem extends Tappable {
    void draw(GL10 gl);
}
