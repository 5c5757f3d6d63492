// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Runs the map's rendering: keeps the overlays it draws.
package com.tencent.map.sdk.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RenderController {

    public final List<Object> overlays = new CopyOnWriteArrayList<>();
}
