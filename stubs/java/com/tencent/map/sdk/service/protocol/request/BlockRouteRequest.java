// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.service.protocol.request.BlockRouteRequest:
// builds the address of the blocked-route data (plain stand-in: no network).
package com.tencent.map.sdk.service.protocol.request;

public class BlockRouteRequest {

    private final String baseUrl;

    public BlockRouteRequest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBlockRouteUrl(String appKey, String sdkVersion, String deviceId) {
        return baseUrl + "?key=" + appKey + "&sdkver=" + sdkVersion + "&deviceid=" + deviceId;
    }
}
