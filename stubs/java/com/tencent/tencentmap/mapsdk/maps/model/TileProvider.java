// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.TileProvider: the source of
// a tile overlay's tiles (the stand-in map fetches and draws no tiles).
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TileProvider {
}
