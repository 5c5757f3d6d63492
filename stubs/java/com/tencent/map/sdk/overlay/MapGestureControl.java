// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The gesture and listener side of a map controller.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

public interface MapGestureControl {
    void setAnimationEnabled(boolean enabled);

    boolean isMapRotateEnabled();

    void addGestureListener(TencentMapGestureListener tencentMapGestureListener);

    void removeGestureListener(TencentMapGestureListener tencentMapGestureListener);

    void setTiltEnabled(boolean enabled);

    void setOnCompassClickedListener(TencentMap.OnCompassClickedListener onCompassClickedListener);

    void setOnMapClickListener(TencentMap.OnMapClickListener onMapClickListener);

    void setOnMapLongClickListener(TencentMap.OnMapLongClickListener onMapLongClickListener);

    void setOnCameraChangeListener(TencentMap.OnCameraChangeListener onCameraChangeListener);

    void setInnerCameraChangeListener(TencentMap.OnCameraChangeListener onCameraChangeListener);

    void setOnMapLoadedCallback(TencentMap.OnMapLoadedCallback onMapLoadedCallback);

    void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener);

    void setOnInfoWindowClickListener(TencentMap.OnInfoWindowClickListener onInfoWindowClickListener);

    void setOnIndoorStateChangeListener(TencentMap.OnIndoorStateChangeListener onIndoorStateChangeListener);

    void setOnMapPoiClickListener(TencentMap.OnMapPoiClickListener onMapPoiClickListener);
}
