// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The render view of a map that shows traffic.
package com.tencent.map.sdk.overlay;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public class TrafficRenderView extends VectorRenderView {

    public TrafficRenderView(Context context, TencentMapOptions options) {
        super(context, options);
        engine.trafficEnabled = true;
        engine.mapCore.state.trafficShown = true;
    }
}
