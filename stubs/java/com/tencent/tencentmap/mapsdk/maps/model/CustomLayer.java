// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.CustomLayer: a custom layer
// on the map, shown through its tile layer.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.map.sdk.overlay.TileLayer;

public class CustomLayer {

    private final TileLayer tileLayer;

    public CustomLayer(TileLayer tileLayer) {
        this.tileLayer = tileLayer;
    }
}
