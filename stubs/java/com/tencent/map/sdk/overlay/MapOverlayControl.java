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
    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    void setIndoorEnabled(boolean enabled);

    void setBaseMapEnabled(boolean enabled);

    void clearRoutes();

    void setIndoorActive(boolean enabled);

    void setTileLayerEnabled(boolean enabled);

    void loadKmlFile(String path);

    void setIndoorMaskEnabled(boolean enabled);

    void setRoutes(List<RouteElement> list, List<LatLng> list2);

    void setIndoorFloor(int floor);

    int getActiveFloor();

    String[] getFloorNames();

    IndoorBuilding getIndoorBuilding();

    boolean isIndoorActive();

    TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions);

    CustomLayer addCustomLayer(CustomLayerOptions customLayerOptions);

    boolean hasCustomTiles();
}
