// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle: how the
// user's own location is shown (icon and anchor, accuracy circle colours, follow mode).
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Color;

public class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private int fillColor = Color.argb(102, 0, 163, 255);
    private int strokeColor = Color.argb(102, 0, 163, 255);
    private float strokeWidth = 1f;
    private int myLocationType;

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
