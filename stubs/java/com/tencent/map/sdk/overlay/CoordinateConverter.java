// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Converts between LatLng and E6 GeoPoints.
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CoordinateConverter {

    public static GeoPoint toGeoPoint(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return new GeoPoint((int) (latLng.latitude * 1e6), (int) (latLng.longitude * 1e6));
    }

    public static LatLng toLatLng(GeoPoint geoPoint) {
        if (geoPoint == null) {
            return null;
        }
        return new LatLng(geoPoint.getLatitudeE6() / 1e6, geoPoint.getLongitudeE6() / 1e6);
    }
}
