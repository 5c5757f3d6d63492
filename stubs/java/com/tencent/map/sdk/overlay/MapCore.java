// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map core: keeps the camera (centre, scale, rotation, skew), the map type, the running animation and the render state.
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.sdk.engine.jni.models.Polygon2D;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapCore {

    /** The map type of the night map. */
    public static final int NIGHT_MAP_TYPE = 1008;

    public MapState state = new MapState();
    public MapRenderContext renderContext = new MapRenderContext();
    public GeoPoint center = new GeoPoint();
    /** 1 / 2^(20 - zoom): 1 at zoom 20. */
    public double scale = 1.0 / (1 << 10);
    public float rotate;
    public float skew;
    public int mapType = 1000;
    public MapEvent animation;
    public final List<OverlayLifecycle> listeners = new CopyOnWriteArrayList<>();
    public final Map<Integer, Polygon2D> polygons = new ConcurrentHashMap<>();
    public final List<IdentifiedOverlay> overlays = new CopyOnWriteArrayList<>();
    private int nextPolygonId;

    public MapCore() {
        // One projection serves the render state, the render context and the renderer.
        state.projection = renderContext.projection;
    }

    public static boolean isNightMode(int mapType) {
        return mapType == NIGHT_MAP_TYPE;
    }

    public CameraPosition getCurrentState() {
        return new CameraPosition(new LatLng(center.getLatitudeE6() / 1e6, center.getLongitudeE6() / 1e6),
                getZoom(), skew, rotate);
    }

    public float getZoom() {
        return (float) (20 + Math.log(scale) / Math.log(2));
    }

    public int getZoomLevel() {
        return (int) getZoom();
    }

    public int getMapType() {
        return mapType;
    }

    /** Starts an event; the one still running is cancelled. */
    public void animate(MapEvent event) {
        if (animation != null) {
            animation.cancel();
        }
        animation = event;
        renderContext.requestRender();
    }

    public void setScaleFactor(float scale) {
        this.scale = scale;
        renderContext.requestRender();
    }

    public void removeMaskLayer(int layerId) {
        renderContext.nativeEngine.removeMaskLayer(layerId);
    }

    /** The overlay is told of the map's state changes. */
    public void addListener(OverlayLifecycle listener) {
        listeners.add(listener);
    }

    public int addPolygon(Polygon2D polygon) {
        int id = nextPolygonId++;
        polygons.put(id, polygon);
        return id;
    }

    public void updatePolygon(Polygon2D polygon) {
        polygons.put(polygon.polygonId, polygon);
    }

    public void removePolygon(int polygonId) {
        polygons.remove(polygonId);
    }

    public void removeOverlay(IdentifiedOverlay overlay) {
        overlays.remove(overlay);
    }
}
