// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Holds the overlays of a map controller until they are released.
package com.tencent.map.sdk.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayHolder {

    public final List<Releasable> overlays = new CopyOnWriteArrayList<>();

    public void release() {
        for (Releasable overlay : overlays) {
            overlay.release();
        }
        overlays.clear();
    }
}
