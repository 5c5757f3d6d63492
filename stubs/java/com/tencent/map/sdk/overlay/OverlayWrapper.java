// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Holds the tile layer of an engine's custom tiles.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;

public class OverlayWrapper {

    public TileOverlay tileOverlay;
}
