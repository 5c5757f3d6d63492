// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Hears about the external surface the map renders to.
package com.tencent.map.sdk.overlay;

public interface SurfaceCallback {
}
