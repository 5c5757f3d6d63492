// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A camera move in the form the map controller reads: its type (0 zoom in ... 13 show elements) and values.
package com.tencent.map.sdk.overlay;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.List;

public class CameraUpdateParams {

    public int type = -1;
    public float scrollX;
    public float scrollY;
    public float zoom;
    public float zoomAmount;
    public float focusZoomAmount;
    public Point focusPoint;
    public CameraPosition cameraPosition;
    public LatLng target;
    public LatLng zoomTarget;
    public float zoomLevel;
    public LatLngBounds bounds;
    public int padding;
    public LatLngBounds paddingBounds;
    public int uniformPadding;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public float bearing;
    public float tilt;
    public List<MapElementProvider> elementProviders;
}
