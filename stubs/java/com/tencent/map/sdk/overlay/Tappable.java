// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Something on the map that can be hit by a tap at a screen point.
package com.tencent.map.sdk.overlay;

public interface Tappable {
    boolean onTap(float x, float y);
}
