// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Renders the map to an external surface; keeps the callbacks of that surface.
package com.tencent.map.sdk.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceRenderer {

    public final List<SurfaceCallback> surfaceCallbacks = new CopyOnWriteArrayList<>();
}
