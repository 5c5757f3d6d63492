// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Reads and moves the map camera.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public interface CameraController {
    CameraPosition getCameraPosition();

    void moveCamera(CameraUpdate update);
}
