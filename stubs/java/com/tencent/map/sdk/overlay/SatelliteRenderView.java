// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The render view of a satellite map.
package com.tencent.map.sdk.overlay;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public class SatelliteRenderView extends VectorRenderView {

    public SatelliteRenderView(Context context, TencentMapOptions options) {
        super(context, options);
        engine.mapCore.mapType = 1011;
    }
}
