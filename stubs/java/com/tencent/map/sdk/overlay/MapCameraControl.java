// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The camera side of a map controller: where the map looks and how it moves.
package com.tencent.map.sdk.overlay;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

import java.util.List;

public interface MapCameraControl {
    float getMinZoom();

    void stopAnimation();

    void setMinZoom(int minZoom);

    CameraPosition getCameraPosition();

    float getCurrentRotate();

    VisibleRegion getVisibleRegion();

    float calculateZoomToSpan(LatLngBounds bounds, float tilt, int top, boolean navigation);

    float calculateZoomToSpan(LatLng southwest, LatLng northeast, float tilt, int bottom, boolean navigation);

    float calculateZoomToSpan(LatLng southwest, LatLng northeast, float tilt, int left, int right, int top, int bottom, boolean navigation);

    float calculateZoomToSpan(LatLng southwest, LatLng northeast);

    void moveCamera(LatLng target, float bearing, float tilt, float zoom);

    void animateToNavigation(LatLng target, float bearing, float tilt);

    void animateToNavigation(LatLng target, float bearing, float tilt, float zoom, boolean navigationAnchor);

    CameraPosition calculateCameraPosition(List<IOverlay> overlays, List<LatLng> points, int left, int right, int top, int bottom);

    CameraPosition calculateCameraPosition(List<IOverlay> overlays, List<LatLng> points, int left, int right, int top, int bottom, TencentMap.AsyncOperateCallback<CameraPosition> callback);

    LatLng fromScreenPoint(Point point);

    Point toScreenPoint(LatLng latLng);

    double toScreenDistance(double metres);

    int moveCamera(CameraUpdate cameraUpdate);

    int animateCamera(CameraUpdate cameraUpdate, long duration, TencentMap.CancelableCallback cancelableCallback);

    void setNaviCenterProportion(float x, float y);

    void setScreenCenterProportion(float x, float y);

    void setCameraCenterProportion(float x, float y, boolean animate);

    void setRestrictBounds(LatLngBounds bounds, int mode);
}
