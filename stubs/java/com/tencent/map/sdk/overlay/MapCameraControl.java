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

    void setMinZoom(int i);

    CameraPosition getCameraPosition();

    float getCurrentRotate();

    VisibleRegion getVisibleRegion();

    float calculateZoomToSpan(LatLngBounds latLngBounds, float f, int i, boolean z);

    float calculateZoomToSpan(LatLng latLng, LatLng latLng2, float f, int i, boolean z);

    float calculateZoomToSpan(LatLng latLng, LatLng latLng2, float f, int i, int i2, int i3, int i4, boolean z);

    float calculateZoomToSpan(LatLng latLng, LatLng latLng2);

    void moveCamera(LatLng latLng, float f, float f2, float f3);

    void animateToNavigation(LatLng latLng, float f, float f2);

    void animateToNavigation(LatLng latLng, float f, float f2, float f3, boolean z);

    CameraPosition calculateCameraPosition(List<IOverlay> list, List<LatLng> list2, int i, int i2, int i3, int i4);

    CameraPosition calculateCameraPosition(List<IOverlay> list, List<LatLng> list2, int i, int i2, int i3, int i4, TencentMap.AsyncOperateCallback<CameraPosition> asyncOperateCallback);

    LatLng fromScreenPoint(Point point);

    Point toScreenPoint(LatLng latLng);

    double toScreenDistance(double d);

    int moveCamera(CameraUpdate cameraUpdate);

    int animateCamera(CameraUpdate cameraUpdate, long j, TencentMap.CancelableCallback cancelableCallback);

    void setNaviCenterProportion(float f, float f2);

    void setScreenCenterProportion(float f, float f2);

    void setCameraCenterProportion(float f, float f2, boolean z);

    void setRestrictBounds(LatLngBounds latLngBounds, int i);
}
