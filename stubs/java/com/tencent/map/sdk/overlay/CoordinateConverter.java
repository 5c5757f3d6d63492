// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Converts between LatLng and E6 GeoPoints.
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class CoordinateConverter {

    public static GeoPoint toGeoPoint(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return new GeoPoint((int) (latLng.latitude * 1e6), (int) (latLng.longitude * 1e6));
    }

    public static List<GeoPoint> toGeoPoints(List<LatLng> latLngs) {
        if (latLngs == null) {
            return null;
        }
        List<GeoPoint> points = new ArrayList<>(latLngs.size());
        for (LatLng latLng : latLngs) {
            GeoPoint point = toGeoPoint(latLng);
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    /** Compares dotted version strings part by part; a missing version is the lowest. */
    public static int compareVersion(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The app's key for the Tencent map services; the stand-in has none. */
    public static String getAppKey() {
        return "";
    }

    /** The device id sent to the map services; the stand-in sends none. */
    public static String getDeviceId() {
        return "";
    }

    public static int mapStyleChanges;

    public static void onMapStyleChanged() {
        mapStyleChanges++;
    }

    public static LatLng toLatLng(GeoPoint geoPoint) {
        if (geoPoint == null) {
            return null;
        }
        return new LatLng(geoPoint.getLatitudeE6() / 1e6, geoPoint.getLongitudeE6() / 1e6);
    }
}
