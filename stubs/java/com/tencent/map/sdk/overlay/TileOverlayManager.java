// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Keeps the tile overlays added to the map.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TileOverlayManager {

    public final RenderEngine engine;
    public final List<TileOverlay> tileOverlays = new CopyOnWriteArrayList<>();

    public TileOverlayManager(RenderEngine engine) {
        this.engine = engine;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return createTileOverlay(options);
    }

    public TileLayer createTileOverlay(TileOverlayOptions options) {
        TileLayer layer = new TileLayer(options);
        tileOverlays.add(layer);
        return layer;
    }
}
