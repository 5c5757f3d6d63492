// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.CameraUpdate: a camera move
// (here always to a given CameraPosition).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
