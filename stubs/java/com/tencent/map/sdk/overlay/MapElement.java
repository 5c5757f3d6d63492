// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Something the map draws for an overlay (a marker image, an info window).
package com.tencent.map.sdk.overlay;

public interface MapElement {
}
