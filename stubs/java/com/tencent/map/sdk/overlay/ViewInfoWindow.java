// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An info window made from the app's own view.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class ViewInfoWindow extends InfoWindowController {

    public ViewInfoWindow(MarkerManager markerManager, Marker marker) {
        super(markerManager, marker);
    }
}
