// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map core: keeps the camera (centre, scale, rotation, skew), zoom limits, map style, the polygons and overlays handed to the engine and the render state. Events (camera animations) run frame by frame on the main thread and each frame goes to the render listener.
package com.tencent.map.sdk.overlay;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.sdk.engine.jni.models.Polygon2D;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapCore {

    /** The map type of the night map. */
    public static final int NIGHT_MAP_TYPE = 1008;
    private static final long FRAME_MS = 16;

    public MapState state = new MapState();
    public MapRenderContext renderContext = new MapRenderContext();
    public final MapElementRenderer elementRenderer = new MapElementRenderer(this);
    public GeoPoint center = new GeoPoint();
    /** 1 / 2^(20 - zoom): 1 at zoom 20. */
    public double scale = 1.0 / (1 << 10);
    public float rotate;
    public float skew;
    public int minZoom = 3;
    public int maxZoom = 20;
    public boolean tiltEnabled = true;
    public boolean baseMapEnabled = true;
    public int mapStyle;
    public int mapType = 1000;
    public int renderMode;
    public final Map<String, String> customConfig = new HashMap<>();
    public MapEvent animation;
    public final List<OverlayLifecycle> listeners = new CopyOnWriteArrayList<>();
    public final List<RefreshCallback> refreshCallbacks = new CopyOnWriteArrayList<>();
    public final List<MapDataObserver> dataObservers = new CopyOnWriteArrayList<>();
    public final Map<Integer, Polygon2D> polygons = new ConcurrentHashMap<>();
    public final List<IdentifiedOverlay> overlays = new CopyOnWriteArrayList<>();
    private int nextPolygonId;
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            MapEvent event = animation;
            if (event == null || event.canceled) {
                return;
            }
            boolean finished = event.update();
            RenderController.RenderListener listener = state.renderController.renderListener;
            if (listener != null) {
                listener.onEvent(event);
            }
            if (finished) {
                animation = null;
                onRefreshed();
            } else {
                frameHandler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public MapCore() {
        // One projection serves the render state, the render context and the renderer.
        state.projection = renderContext.projection;
        state.renderController.core = this;
        syncProjection();
    }

    public static boolean isNightMode(int mapType) {
        return mapType == NIGHT_MAP_TYPE;
    }

    private void syncProjection() {
        state.projection.center = center;
        state.projection.scale = scale;
        onDataChanged();
    }

    /** Tells the data observers that the camera changed; a move outside an animation is finished at once. */
    private void onDataChanged() {
        renderContext.requestRender();
        for (MapDataObserver observer : dataObservers) {
            observer.onMapDataChanged(new MapData());
        }
        if (animation == null) {
            onRefreshed();
        }
    }

    public void addDataObserver(MapDataObserver observer) {
        dataObservers.add(observer);
    }

    private void onRefreshed() {
        for (RefreshCallback callback : refreshCallbacks) {
            callback.onRefreshed();
        }
    }

    public CameraPosition getCurrentState() {
        return new CameraPosition(new LatLng(center.getLatitudeE6() / 1e6, center.getLongitudeE6() / 1e6),
                getZoom(), skew, rotate);
    }

    public GeoPoint getCenter() {
        return new GeoPoint(center);
    }

    public void setCenter(int latE6, int lngE6) {
        center = new GeoPoint(latE6, lngE6);
        syncProjection();
    }

    /** Moves the map by screen pixels. */
    public void scrollBy(int dx, int dy) {
        Projection projection = state.projection;
        GeoPoint moved = projection.fromScreenLocation(new DoublePoint(
                projection.width / 2.0 + dx, projection.height / 2.0 + dy));
        setCenter(moved.getLatitudeE6(), moved.getLongitudeE6());
    }

    public float getScale() {
        return (float) scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
        syncProjection();
    }

    public void setScaleFactor(float scale) {
        setScale(scale);
    }

    public float getZoom() {
        return (float) (20 + Math.log(scale) / Math.log(2));
    }

    public int getZoomLevel() {
        return (int) getZoom();
    }

    public void setZoomLevel(int level) {
        int clamped = Math.max(minZoom, Math.min(maxZoom, level));
        setScale(1.0 / Math.pow(2, 20 - clamped));
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        onDataChanged();
    }

    public float getSkew() {
        return skew;
    }

    public void setSkew(float skew) {
        this.skew = tiltEnabled ? skew : 0f;
        onDataChanged();
    }

    public int getMapType() {
        return mapType;
    }

    public int getMapStyle() {
        return mapStyle;
    }

    public void setMapStyle(int style) {
        mapStyle = style;
        renderContext.requestRender();
    }

    public void setBaseMapEnabled(boolean enabled) {
        baseMapEnabled = enabled;
        renderContext.requestRender();
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setCustomConfig(String key, String value) {
        customConfig.put(key, value);
    }

    public Object getElementRenderer() {
        return elementRenderer;
    }

    public void addRefreshCallback(RefreshCallback callback) {
        refreshCallbacks.add(callback);
    }

    /** Starts an event; the one still running is cancelled. */
    public void animate(MapEvent event) {
        stopAnimation();
        animation = event;
        frameHandler.post(frame);
    }

    public void stopAnimation() {
        frameHandler.removeCallbacks(frame);
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    public void removeMaskLayer(int layerId) {
        renderContext.nativeEngine.removeMaskLayer(layerId);
    }

    /** The overlay is told of the map's state changes. */
    public void addListener(OverlayLifecycle listener) {
        listeners.add(listener);
    }

    public void removeListener(OverlayLifecycle listener) {
        listeners.remove(listener);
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
