// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The SDK's default info window (title and snippet).
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class DefaultInfoWindow extends InfoWindowController {

    public DefaultInfoWindow(MarkerManager markerManager, Marker marker) {
        super(markerManager, marker);
    }
}
