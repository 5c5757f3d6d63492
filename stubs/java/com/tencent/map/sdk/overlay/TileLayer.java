// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A tile layer made by the tile overlay manager: its cache and the zoom levels it shows at.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

public class TileLayer extends TileOverlay {

    public int minLevel;
    public int maxLevel = 20;
    public int cacheClears;

    public TileLayer(TileOverlayOptions options) {
        super(options);
    }

    public void clearCache() {
        cacheClears++;
    }

    public void setLevelRange(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }
}
