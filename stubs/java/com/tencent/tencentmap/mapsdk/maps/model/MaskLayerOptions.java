// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.MaskLayerOptions: a colour
// mask over the map (ARGB colour, z-index, fade-in time).
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public class MaskLayerOptions {

    private int color;
    private int zIndex;
    private long animationDuration;

    public int getColor() {
        return color;
    }

    public int getZIndex() {
        return zIndex;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }
}
