// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The engine's callback for a finished refresh of the map.
package com.tencent.map.sdk.overlay;

public interface RefreshCallback {
    void onRefreshed();
}
