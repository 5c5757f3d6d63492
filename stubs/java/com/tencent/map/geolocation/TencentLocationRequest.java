// Stand-in for the Tencent Location SDK's com.tencent.map.geolocation.TencentLocationRequest: what a
// location request asks for (only its level is kept).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }
}
