// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map's markers, each known by the id of its overlay.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;

public interface MarkerManager extends MarkerCallback {
    void clearMarkers();

    boolean closeMarkerInfoWindow(String id);

    LatLng getMarkerPosition(String id);

    boolean showMarkerInfoWindow(String id);

    void hideMarkerInfoWindow(String id);

    boolean isMarkerInfoWindowShown(String id);

    void resetMarkerInfoWindow(String id);

    void toggleMarkerInfoWindow(String id);

    float getMarkerRotation(String id);

    boolean isMarkerExpanded(String id);

    boolean isMarkerTouchable(String id);

    boolean isMarkerSelectable(String id);

    List<MapElement> getMarkerElements(String id);

    void refreshMap();

    void refreshMarkerOverlay(String id);

    void removeMarker(String id);

    void setInfoWindowAdapter(TencentMap.InfoWindowAdapter adapter);

    void setMarkerAlpha(String id, float alpha);

    void setMarkerAnchor(String id, float u, float v);

    void setMarkerAnimation(String id, Animation animation);

    void setMarkerClickable(String id, boolean clickable);

    void setMarkerFlat(String id, boolean flat);

    void setMarkerIcon(String id, BitmapDescriptor icon);

    void setMarkerInfoOffset(String id, int x, int y);

    void setMarkerLevel(String id, int level);

    void setMarkerPosition(String id, LatLng latLng);

    void setMarkerRotation(String id, float rotation);

    void setMarkerScale(String id, float scale);

    void setMarkerTouchable(String id, boolean touchable);

    void setMarkerVisible(String id, boolean visible);

    void setOnMarkerDragListener(TencentMap.OnMarkerDragListener listener);

    void updateMarkerOptions(String id, MarkerOptions options);
}
