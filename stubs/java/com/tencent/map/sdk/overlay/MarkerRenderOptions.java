// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// How the engine draws a marker image: position, icon, anchor, alpha, rotation and the other flags.
package com.tencent.map.sdk.overlay;

import android.graphics.Bitmap;

import com.tencent.map.lib.basemap.data.GeoPoint;

public class MarkerRenderOptions {

    public GeoPoint position;
    public float alpha = 1f;
    public float anchorU = 0.5f;
    public float anchorV = 0.5f;
    public String iconKey;
    public Bitmap[] icons;
    public int rotation;
    public boolean flat;
    public int zIndex;
    public boolean pixelAnchored;
    public boolean avoidAnnotation;
    public boolean clockwise;
    public boolean fastLoad;
    public int level;

    public MarkerRenderOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerRenderOptions icon(String key, Bitmap[] icons) {
        this.iconKey = key;
        this.icons = icons;
        return this;
    }
}
