// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Hears that the engine's map data (camera) changed.
package com.tencent.map.sdk.overlay;

public interface MapDataObserver {
    void onMapDataChanged(MapData mapEvent);
}
