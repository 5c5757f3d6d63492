/*
 * Implements the marker data source over a map from group id to MarkerGroup, reading and changing
 * each group's own markers list in place. Markers are matched either by identity or by the first
 * one whose getId equals the given id. An unknown group id makes a method do nothing and return
 * false, null or nothing. addLayerMarker, removeMarker, checkMarkerId, addMarker, refreshGroup,
 * removeMarkerById, hasMarker, addMarkers, clearGroup, updateMarker and setGroupVisible then call
 * refresh on this manager's own layer, which must therefore be set beforehand, even when the group
 * is unknown.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class MarkerManager2 implements MarkerDataSource {

    public static AtomicInteger idCounter = new AtomicInteger(1);
    public MapEngine2 layer;
    /**
     * Must be set before any call, since every method starts with a lookup here; ids with no entry
     * are treated as absent groups.
     */
    public Map<String, MarkerGroup> groups;

    @Override
    public void addLayerMarker(String groupId, String markerId) {
        // The marker is fetched from the group's own layer by markerId, not from the markers list,
        // and appended only when the lookup returns one, so the same marker can be appended twice
        // if called twice.
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            MapEngine2 l = group.layer;

            if (l != null) {
                Marker marker = l.findMarker(markerId);
                if (marker != null) {
                    group.addMarker(marker);
                }
            }
        }
        layer.refresh();
    }

    @Override
    public boolean removeMarker(String groupId, Marker marker) {
        boolean ret = false;
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            // A null marker counts as removed (true) for an existing group; nothing is changed in
            // that case.
            if (marker == null) {
                ret = true;
            } else if (group.markers!=null) {
                for (Marker m : group.markers) {
                    // Match is by identity, so an equal but distinct Marker object is not removed;
                    // the loop breaks right after the removal, so iteration never continues over
                    // the changed list.
                    if (m != null && m == marker) {
                        group.markers.remove(marker);
                        // The marker is taken off the map as well as out of the group.
                        marker.remove();
                        ret = true;
                        break;
                    }
                }
            }
        }
        layer.refresh();
        return ret;

    }

    @Override
    public Marker getMarkerById(String groupId, String id) {
        MarkerGroup group = groups.get(groupId);
        if (group != null&&!StringUtils.isEmpty(id)&&group.markers!=null) {
            int index = -1;
            int size = group.markers.size();
            // The first marker with a matching id wins; e.g. ids [a, b, b] and id "b" gives index
            // 1.
            for (int i = 0;i<size;i++){
                Marker marker =group.markers.get(i);
                if (marker!=null&&marker.getId().equals(id)){
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                return group.markers.get(index);
            }
        }
        return null;
    }

    @Override
    public boolean containsMarkerId(String groupId, String id) {
        MarkerGroup group = groups.get(groupId);
        boolean ret = false;
        // Same search as getMarkerById, but only reports whether a match exists and never
        // refreshes the layer.
        if (group != null && !StringUtils.isEmpty(id)) {
            if (group.markers != null) {
                for (Marker m : group.markers) {
                    if (m != null && m.getId().equals(id)) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public boolean checkMarkerId(String groupId, String id) {
        MarkerGroup group = groups.get(groupId);
        boolean ret = false;
        // Identical to containsMarkerId except that the layer is refreshed before returning.
        if (group != null && !StringUtils.isEmpty(id)) {

            if (group.markers != null) {
                for (Marker m : group.markers) {
                    if (m != null && m.getId().equals(id)) {
                        ret = true;
                        break;
                    }
                }

            }
        }
        layer.refresh();
        return ret;
    }


    @Override
    public void addMarker(String groupId, Marker marker) {
        MarkerGroup group = groups.get(groupId);
        if (group != null){
            group.addMarker(marker);
        }
        layer.refresh();
    }

    @Override
    public void refreshGroup(String groupId) {
        groups.get(groupId);
        layer.refresh();
    }

    @Override
    public boolean removeMarkerById(String groupId, String id) {
        boolean ret = false;
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            // An empty id counts as removed (true) for an existing group, without changing
            // anything.
            if (StringUtils.isEmpty(id)) {
                ret = true;
            } else {
                if (group.markers!=null) {
                    int index = -1;
                    int size = group.markers.size();
                    // Only the first match is removed: for ids [a, b, b] and id "b", index 1 goes
                    // and the second "b" stays.
                    for (int i = 0;i<size;i++){
                        Marker marker = group.markers.get(i);
                        if (marker!=null&&marker.getId().equals(id)){
                            index= i;
                            break;
                        }
                    }
                    if (index != -1) {
                        // Removing by index returns the marker, which is then also taken off the
                        // map.
                        Marker removed = group.markers.remove(index);
                        removed.remove();
                        ret = true;
                    }

                }
            }
        }
        layer.refresh();
        return ret;
    }

    @Override
    public List<String> getMarkerIds(String groupId) {
        // Returns null for an unknown group or a null list, but an empty list for a group with no
        // markers; null entries are skipped, so [m1, null, m2] gives two ids.
        List<String> ret = null;
        MarkerGroup group = groups.get(groupId);
        if (group != null  && group.markers!=null) {

            ret = new ArrayList<>(group.markers.size());
            for (Marker m :group.markers){
                if (m!=null){
                    ret.add(m.getId());
                }
            }
        }
        return ret;
    }

    @Override
    public boolean hasMarker(String groupId, Marker marker) {
        boolean ret = false;
        MarkerGroup group = groups.get(groupId);
        if (group != null && marker != null) {
            if (group.markers != null) {
                for (Marker m : group.markers) {
                    // Identity match, unlike containsMarker, which uses the list's contains and
                    // thus equals.
                    if (m != null && m == marker) {
                        ret = true;
                        break;
                    }

                }

            }
        }
        layer.refresh();
        return ret;

    }


    @Override
    public void addMarkers(String groupId, List<Marker> markers) {
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            if (group.markers!=null&&markers!=null){
                // Markers are appended as given, including nulls or ones already in the group;
                // nothing is added to the map.
                group.markers.addAll(markers);
            }
        }
        layer.refresh();
    }

    @Override
    public void clearGroup(String groupId) {
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            if (group.markers!=null){
                // Each non-null marker is removed from the map before the list is emptied, so the
                // group keeps its list object but with no entries.
                for (Marker m : group.markers){
                    if (m!=null){
                        m.remove();
                    }
                }
                group.markers.clear();
            }
        }
        layer.refresh();

    }

    @Override
    public boolean containsMarker(String groupId, Marker marker) {
        MarkerGroup group = groups.get(groupId);
        if (group != null && marker != null) {
            if (group.markers!=null ){
                return group.markers.contains(marker);
            }
        }
        return false;
    }

    @Override
    public List<Marker> getMarkers(String groupId) {
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            if (group.markers!=null) {
                // The group's own list is returned, not a copy, so changes made by the caller
                // change the group.
                return group.markers;
            }
        }
        return null;
    }

    @Override
    public boolean updateMarker(String groupId, String markerId, MarkerOptions options) {
        boolean ret = false;
        MarkerGroup group = groups.get(groupId);
        if (group != null && !StringUtils.isEmpty(markerId) && options != null) {
            if (group.markers != null) {
                for (Marker m : group.markers) {
                    // Only the first marker with the id gets the options; a null or empty id or
                    // null options leave all markers unchanged and return false.
                    if (m != null && m.getId().equals(markerId)) {
                        m.setMarkerOptions(options);
                        ret = true;
                        break;
                    }
                }

            }
        }
        layer.refresh();
        return ret;
    }

    @Override
    public void setGroupVisible(String groupId, boolean visible) {
        MarkerGroup group = groups.get(groupId);
        if (group != null) {
            MapEngine2 l = group.layer;
            if (l != null) {
                // Visibility is stored on the group's layer object, while the refresh below is
                // done on this manager's layer.
                l.visible =visible;
            }
        }
        layer.refresh();
    }
}
