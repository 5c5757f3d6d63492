/*
 * Carries the animate flag, callback and duration of an element fit from showElements to the
 * element renderer. When the renderer reports the fitted scale and center, onRenderDone posts an
 * AnimateRunnable on the engine's handler, or drops the result if mapEngine is null.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class AnimateCallback implements MapElementRenderer.ElementCallback {
    public final MapController controller;
    public final boolean animate;
    public final TencentMap.CancelableCallback callback;
    public final long duration;

    public AnimateCallback(MapController mapController, boolean z, TencentMap.CancelableCallback cancelableCallback, long j) {
        this.controller = mapController;
        this.animate = z;
        this.callback = cancelableCallback;
        this.duration = j;
    }

    @Override
    public final void onRenderDone(float f, GeoPoint geoPoint) {
        if (this.controller.mapEngine == null) {
            return;
        }
        this.controller.mapEngine.handler.post(new AnimateRunnable(this, f, geoPoint));
    }
}
