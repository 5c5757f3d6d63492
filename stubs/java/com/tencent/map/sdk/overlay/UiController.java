// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map's UI widgets (scale bar, compass); refresh counts the updates asked for.
package com.tencent.map.sdk.overlay;

public class UiController {

    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
