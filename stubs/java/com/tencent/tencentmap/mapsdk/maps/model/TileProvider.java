// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.TileProvider: the source of
// a tile overlay's tiles (the stand-in map fetches and draws no tiles).
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TileProvider {
}
