// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The layer side of a map controller: routes, tiles, custom layers, indoor maps, traffic.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.CustomLayer;
import com.tencent.tencentmap.mapsdk.maps.model.CustomLayerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

import java.util.List;

public interface MapOverlayControl {
    void setTrafficEnabled(boolean z);

    boolean isTrafficEnabled();

    void setIndoorEnabled(boolean z);

    void setBaseMapEnabled(boolean z);

    void clearRoutes();

    void setIndoorActive(boolean z);

    void setTileLayerEnabled(boolean z);

    void loadKmlFile(String str);

    void setIndoorMaskEnabled(boolean z);

    void setRoutes(List<RouteElement> list, List<LatLng> list2);

    void setIndoorFloor(int i);

    int getActiveFloor();

    String[] getFloorNames();

    IndoorBuilding getIndoorBuilding();

    boolean isIndoorActive();

    TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions);

    CustomLayer addCustomLayer(CustomLayerOptions customLayerOptions);

    boolean hasCustomTiles();
}
