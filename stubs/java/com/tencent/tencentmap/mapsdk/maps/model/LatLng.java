// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.LatLng: a latitude/longitude pair.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {

    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
