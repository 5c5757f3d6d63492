// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The change of map data reported to a MapDataObserver.
package com.tencent.map.sdk.overlay;

public class MapData {
}
