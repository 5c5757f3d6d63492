// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Handles a tap on a marker overlay.
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;

public interface MarkerEventHandler {
    boolean onMarkerTap(MarkerOverlayBase overlay, GeoPoint geoPoint);
}
