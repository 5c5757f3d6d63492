// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Named region boundaries (e.g. "china") and the test whether a screen lies within one. The stand-in holds no boundary data, so getBounds gives null.
package com.tencent.map.sdk.overlay;

import java.util.HashMap;
import java.util.Map;

public final class BoundaryStore {

    public static final Map<String, GeoCoordinate[]> bounds = new HashMap<>();

    public static void load() {
    }

    public static GeoCoordinate[] getBounds(String name) {
        return bounds.get(name);
    }

    /** Whether every point of area lies within the bounding box of region. */
    public static boolean isWithin(GeoCoordinate[] area, GeoCoordinate[] region) {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (GeoCoordinate c : region) {
            minLat = Math.min(minLat, c.latitude);
            maxLat = Math.max(maxLat, c.latitude);
            minLng = Math.min(minLng, c.longitude);
            maxLng = Math.max(maxLng, c.longitude);
        }
        for (GeoCoordinate c : area) {
            if (c.latitude < minLat || c.latitude > maxLat || c.longitude < minLng || c.longitude > maxLng) {
                return false;
            }
        }
        return true;
    }
}
