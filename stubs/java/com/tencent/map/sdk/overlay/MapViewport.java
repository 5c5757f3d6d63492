// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map's viewport: the screen offset of the map centre as a share of the view size.
package com.tencent.map.sdk.overlay;

public class MapViewport {

    public static class ScreenOffset {
        public double xRatio;
        public double yRatio;
    }

    public ScreenOffset screenOffset;
}
