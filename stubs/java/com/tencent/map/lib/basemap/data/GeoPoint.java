// Stand-in for the Tencent map SDK internals' com.tencent.map.lib.basemap.data.GeoPoint: a position in
// millionths of a degree (latitude, longitude). Plain stand-in: it keeps its values.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.lib.basemap.data;

public class GeoPoint {

    private int latitudeE6;
    private int longitudeE6;

    public GeoPoint() {
    }

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public GeoPoint(GeoPoint other) {
        this(other.latitudeE6, other.longitudeE6);
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public void setLatitudeE6(int latitudeE6) {
        this.latitudeE6 = latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public void setLongitudeE6(int longitudeE6) {
        this.longitudeE6 = longitudeE6;
    }
}
