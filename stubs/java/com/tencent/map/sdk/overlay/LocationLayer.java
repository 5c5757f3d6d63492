// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The layer that shows the user's own location on the map.
package com.tencent.map.sdk.overlay;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

public interface LocationLayer {
    void activate();

    void deactivate();

    boolean isActivated();

    Location getLastLocation();

    void setLocationSource(LocationSource locationSource);

    void setMyLocationStyle(MyLocationStyle style);
}
