// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.LocationSource: where the map's
// own location comes from; it reports fixes to the listener it is activated with.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
