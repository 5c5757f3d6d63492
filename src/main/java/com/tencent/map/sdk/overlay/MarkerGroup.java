/*
 * Keeps a list of markers together with a layer; addMarker appends a marker only when both the
 * list and the marker are non-null.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class MarkerGroup {
    public static AtomicInteger nextId = new AtomicInteger(1);
  public List<Marker> markers;
    public MapEngine2 layer;


    public void addMarker(Marker marker) {
        if (markers!=null&&marker!=null){
            markers.add(marker);
        }
    }
}
