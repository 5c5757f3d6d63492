// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.MaskLayerOptions: a colour
// mask over the map (ARGB colour, z-index, fade-in time).
package com.tencent.tencentmap.mapsdk.maps.model;

public class MaskLayerOptions {

    private int color;
    private int zIndex;
    private long animationDuration;

    public MaskLayerOptions color(int color) {
        this.color = color;
        return this;
    }

    public MaskLayerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MaskLayerOptions animationDuration(long duration) {
        this.animationDuration = duration;
        return this;
    }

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
