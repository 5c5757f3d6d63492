// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map service for blocked-route data; it has no server address.
package com.tencent.map.sdk.overlay;

import com.tencent.map.sdk.service.protocol.request.BlockRouteRequest;

public class BlockRouteService {

    private final BlockRouteRequest request = new BlockRouteRequest("");

    public Object getRequest() {
        return request;
    }
}
