// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.MaskLayerOptions: a colour
// mask over the map (ARGB colour, z-index, fade-in time).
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
