// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A latitude/longitude pair of a boundary.
package com.tencent.map.sdk.overlay;

public class GeoCoordinate {

    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
