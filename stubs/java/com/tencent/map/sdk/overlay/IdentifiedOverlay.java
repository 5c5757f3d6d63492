// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay with an engine id (negative when it has none).
package com.tencent.map.sdk.overlay;

public interface IdentifiedOverlay {
    int getId();
}
