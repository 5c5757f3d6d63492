// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.service.protocol.request.SatelliteDataRequest:
// builds the address pattern of the satellite tiles (plain stand-in: no network).
package com.tencent.map.sdk.service.protocol.request;

public class SatelliteDataRequest {

    private final String baseUrl;

    public SatelliteDataRequest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String satelliteUrl(String x, String y, String z, String version) {
        return baseUrl + "?x=" + x + "&y=" + y + "&z=" + z + "&version=" + version;
    }
}
