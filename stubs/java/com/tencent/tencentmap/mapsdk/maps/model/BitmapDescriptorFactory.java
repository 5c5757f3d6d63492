// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
