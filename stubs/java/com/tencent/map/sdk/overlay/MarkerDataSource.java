// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Groups of markers kept by group id.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;

public interface MarkerDataSource {
    void addLayerMarker(String groupId, String markerId);

    boolean removeMarker(String groupId, Marker marker);

    Marker getMarkerById(String groupId, String id);

    boolean containsMarkerId(String groupId, String id);

    boolean checkMarkerId(String groupId, String id);

    void addMarker(String groupId, Marker marker);

    void refreshGroup(String groupId);

    boolean removeMarkerById(String groupId, String id);

    List<String> getMarkerIds(String groupId);

    boolean hasMarker(String groupId, Marker marker);

    void addMarkers(String groupId, List<Marker> markers);

    void clearGroup(String groupId);

    boolean containsMarker(String groupId, Marker marker);

    List<Marker> getMarkers(String groupId);

    boolean updateMarker(String groupId, String markerId, MarkerOptions options);

    void setGroupVisible(String groupId, boolean visible);
}
