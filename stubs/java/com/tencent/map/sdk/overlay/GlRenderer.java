// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The GL renderer of the map; requestRedraw counts the frames asked for.
package com.tencent.map.sdk.overlay;

public class GlRenderer {

    public int redrawRequests;

    public void requestRedraw() {
        redrawRequests++;
    }
}
