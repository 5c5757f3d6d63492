// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map a language/overseas configuration works on: its core, its context and the screen bounds.
package com.tencent.map.sdk.overlay;

public class RenderMapDelegate {

    public MapCore mapCore;
    public MapEngine2 mapContext;
    public GeoCoordinate[] screenBounds;

    public GeoCoordinate[] getScreenBounds() {
        return screenBounds;
    }
}
