// Stand-in for the Tencent Location SDK's com.tencent.map.geolocation.TencentLocation: one position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** The fix is good. */
    int ERROR_OK = 0;
    /** No fix could be had. */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
