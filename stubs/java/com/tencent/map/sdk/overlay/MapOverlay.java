// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The base of the map's overlays: hears when the indoor state of the map changes.
package com.tencent.map.sdk.overlay;

public abstract class MapOverlay {

    public void onIndoorStateChanged() {
    }
}
