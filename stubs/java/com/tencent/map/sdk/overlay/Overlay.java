// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An accessibility item of the map (something read out for a part of the map).
package com.tencent.map.sdk.overlay;

public class Overlay {
}
