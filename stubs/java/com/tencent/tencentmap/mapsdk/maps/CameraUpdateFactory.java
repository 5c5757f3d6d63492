// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, null, null);
    }

    public static CameraUpdate rotateTo(float bearing, float tilt) {
        return new CameraUpdate(null, null, tilt, bearing);
    }
}
