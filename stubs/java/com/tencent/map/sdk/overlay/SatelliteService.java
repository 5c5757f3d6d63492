// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map service for satellite tiles; off, with no server address.
package com.tencent.map.sdk.overlay;

import com.tencent.map.sdk.service.protocol.request.SatelliteDataRequest;

public class SatelliteService {

    public boolean enabled;
    private final SatelliteDataRequest request = new SatelliteDataRequest("");

    public Object getRequest() {
        return request;
    }
}
