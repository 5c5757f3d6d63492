// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// What the map core renders with: the native engine, the view bounds and the projection; requestRender counts the frames asked for.
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;

public class MapRenderContext {

    public NativeMapEngine nativeEngine = new NativeMapEngine();
    public Rect viewBounds = new Rect();
    public GlRenderer renderer = new GlRenderer();
    public Projection projection = renderer.projection;
    public int renderRequests;

    public void requestRender() {
        renderRequests++;
    }
}
