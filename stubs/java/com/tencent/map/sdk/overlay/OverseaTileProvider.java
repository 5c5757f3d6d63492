// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Serves the overseas raster tiles of a tile source to a tile overlay.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider;

public class OverseaTileProvider implements TileProvider {

    public final OverseaTileSource source;
    public final TileOverlayOptions options;
    public final Object callback;
    public final MapEngine2 mapContext;

    public OverseaTileProvider(OverseaTileSource source, TileOverlayOptions options, Object callback, MapEngine2 mapContext) {
        this.source = source;
        this.options = options;
        this.callback = callback;
        this.mapContext = mapContext;
    }
}
