// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.TileOverlay: a tile layer
// on the map, made from its options; it keeps them and whether it was removed, and draws nothing.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public class TileOverlay {

    private final TileOverlayOptions options;
    private boolean removed;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    public void remove() {
        removed = true;
    }
}
