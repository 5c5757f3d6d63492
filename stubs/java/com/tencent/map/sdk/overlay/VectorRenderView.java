// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The render view of a vector map: makes the map's engine (MapEngine2) and follows the view's lifecycle.
package com.tencent.map.sdk.overlay;

import android.content.Context;

import com.tencent.map.sdk.basemap.interfaces.IMapRenderView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public class VectorRenderView implements IMapRenderView {

    public final MapEngine2 engine = new MapEngine2();
    public final TencentMapOptions options;
    public boolean paused;
    public boolean destroyed;

    public VectorRenderView(Context context, TencentMapOptions options) {
        this.options = options;
        engine.context = context;
        engine.mapCore.state.context = context;
    }

    @Override
    public Object getVectorMapDelegate() {
        return engine;
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        engine.mapCore.stopAnimation();
    }
}
