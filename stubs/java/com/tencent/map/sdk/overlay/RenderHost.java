// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// What a render controller renders for.
package com.tencent.map.sdk.overlay;

public interface RenderHost {
}
