// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.CameraUpdate: a camera move. It
// sets the parts it names (target, zoom, tilt, bearing) and keeps the others of the current position;
// getParams gives the move in the form the map controller reads.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.map.sdk.overlay.CameraUpdateParams;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final Float tilt;
    final Float bearing;
    private final CameraUpdateParams params = new CameraUpdateParams();

    CameraUpdate(CameraPosition cameraPosition) {
        this(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        params.type = 6;
        params.cameraPosition = cameraPosition;
    }

    CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        if (target != null) {
            params.type = 7;
            params.target = target;
        } else {
            params.type = 12;
            params.bearing = bearing != null ? bearing : 0f;
            params.tilt = tilt != null ? tilt : -1f;
        }
    }

    public CameraUpdateParams getParams() {
        return params;
    }

    /** The position after this move from the given one. */
    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? zoom : current.zoom,
                tilt != null ? tilt : current.tilt,
                bearing != null ? bearing : current.bearing);
    }
}
