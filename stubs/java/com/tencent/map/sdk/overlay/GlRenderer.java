// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The GL renderer of the map: its projection; requestRender counts the frames asked for.
package com.tencent.map.sdk.overlay;

public class GlRenderer {

    public Projection projection = new Projection();
    public int renderRequests;

    public void requestRender() {
        renderRequests++;
    }
}
