// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Keeps the custom layers known to the map (none until the SDK's layer list is loaded) and serves their tiles.
package com.tencent.map.sdk.overlay;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.model.TileProvider;

import java.util.HashMap;
import java.util.Map;

public class CustomLayerManager {

    /** The tiles of one custom layer. */
    public static class LayerTileProvider implements TileProvider {
        public final CustomLayerManager manager;
        public final CustomLayerInfo layerInfo;

        public LayerTileProvider(CustomLayerManager manager, CustomLayerInfo layerInfo) {
            this.manager = manager;
            this.layerInfo = layerInfo;
        }
    }

    public final Context context;
    public final TileOverlayManager tileOverlayManager;
    public final MapEngine2 mapContext;
    public final Map<String, CustomLayerInfo> layers = new HashMap<>();

    public CustomLayerManager(Context context, TileOverlayManager tileOverlayManager, MapEngine2 mapContext) {
        this.context = context;
        this.tileOverlayManager = tileOverlayManager;
        this.mapContext = mapContext;
    }

    public CustomLayerInfo getLayerInfo(String layerId) {
        return layers.get(layerId);
    }
}
