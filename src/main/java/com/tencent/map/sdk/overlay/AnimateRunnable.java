/*
 * Applies a scale and center reported by the element renderer to the camera, running on the
 * engine's handler. With animation it converts the scale to a zoom and animates using the owner's
 * callback and duration. Without animation it sets the center and scale directly.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;

public final class AnimateRunnable implements Runnable {
    public final AnimateCallback owner;
    public final float scale;
    public final GeoPoint center;

    public AnimateRunnable(AnimateCallback animateCallback, float f, GeoPoint geoPoint) {
        this.owner = animateCallback;
        this.scale = f;
        this.center = geoPoint;
    }

    @Override
    public final void run() {
        if (this.owner.controller.mapEngine == null) {
            return;
        }
        AnimateCallback parent = this.owner;
        if (parent.animate) {
            // Zoom is the integer part of getCurrentRotate() (the core's maxZoom), minus
            // log2(1/scale), minus 2. For example, maxZoom 20 and scale 0.25 give 20 − 2 − 2 = 16,
            // and a negative result is clamped to 0.
            double zoom = (int) parent.controller.getCurrentRotate() - Math.log(1.0f / this.scale) / Math.log(2.0d) - 2.0d;
            double clampedZoom = zoom < 0.0d ? 0.0d : zoom;
            CameraAnimator cameraAnimator = new CameraAnimator();
            cameraAnimator.setTargetLatLng(this.center.getLatitudeE6(), this.center.getLongitudeE6());
            cameraAnimator.setTargetZoom((float) clampedZoom);
            AnimateCallback source = this.owner;
            cameraAnimator.host = source.controller.cameraProvider;
            cameraAnimator.callback = source.callback;
            cameraAnimator.setDuration(source.duration);
            this.owner.controller.mapEngine.mapCore.animate(cameraAnimator);
            return;
        }
        MapCore mapCore = parent.controller.mapEngine.mapCore;
        GeoPoint geoPoint = this.center;
        mapCore.state.renderController.setCenter(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6(), 1);
        this.owner.controller.mapEngine.mapCore.setScaleFactor(this.scale);
    }
}
