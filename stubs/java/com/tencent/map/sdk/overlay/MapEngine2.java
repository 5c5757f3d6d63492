// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The vector map delegate: the map's core, its handlers, gesture switches and listeners, its markers and the camera it reports. Nothing is drawn and no POI is hit; the map's callbacks go to the listeners that are set.
package com.tencent.map.sdk.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListenerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapEngine2 extends MapEngine {

    public MapCore mapCore = new MapCore();
    public MapRenderContext renderContext = mapCore.renderContext;
    public Context context;
    public final Object lock = new Object();
    public final Object overlayLock = new Object();
    /** Gets the engine's messages on the main thread: 0 camera changed, 1 refresh finished, 2 map loaded. */
    public Handler mainHandler;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int width;
    public int height;
    public boolean visible = true;

    public boolean gesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean flingGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public int touchCount;
    public boolean cameraChanging;
    public boolean cameraStopped;
    public boolean mapLoaded;

    public TencentMapGestureListenerList gestureListenerList = new TencentMapGestureListenerList();
    public TencentMap.OnIndoorStateChangeListener indoorStateChangeListener;
    public TencentMap.OnMapLoadedCallback mapLoadedCallback;
    public TencentMap.OnCameraChangeListener cameraChangeListener;
    public LanguageConfig languageConfig;
    public ExtSurfaceHost extSurfaceHost;
    public int theme;

    public final List<Marker> markers = new CopyOnWriteArrayList<>();
    public CameraPosition cameraPosition;
    public IndoorBuilding activeBuilding;
    public boolean indoorFocused;

    /** The overlays on the map by their unique id, in the order they were added. */
    public final Map<String, MarkerOverlayBase> overlays = new LinkedHashMap<>();
    public final Map<Class<?>, MarkerEventHandler> overlayHandlers = new HashMap<>();
    public MarkerController.MarkerTouchListener markerTouchListener;
    public MapMarkerOverlay activeInfoWindowMarker;
    public boolean multiInfoWindowEnabled;
    public boolean markerFixedOnScreen;
    public OverlayCollection overlayCollection;
    public String selectedOverlayId = "";
    public String infoWindowMarkerId = "";

    public final RenderEngine renderEngine = new RenderEngine();
    public final UiController uiController = new UiController();
    public final IndoorState indoorState = new IndoorState(mapCore);
    public DataSource dataSource;
    public MapViewHolder viewHolder;
    public MapControl mapController;
    public OverlayWrapper overlayWrapper;
    public boolean tileLayerEnabled;
    public boolean trafficEnabled;
    public boolean indoorEnabled = true;
    public boolean mapRotateEnabled = true;
    public int renderMode;
    public float zoom;
    public GeoPoint focusPoint;
    public TencentMap.OnCameraChangeListener innerCameraChangeListener;
    public TencentMap.OnCompassClickedListener compassClickedListener;
    public TencentMap.OnMapClickListener mapClickListener;
    public TencentMap.OnMapLongClickListener mapLongClickListener;
    public TencentMap.OnMarkerClickListener markerClickListener;
    public TencentMap.OnInfoWindowClickListener infoWindowClickListener;
    public TencentMap.OnMapPoiClickListener poiClickListener;
    public Handler screenshotHandler;
    public Bitmap.Config screenshotConfig;
    /** The anchor of the navigation camera and of the plain camera, in screen pixels (-1: not set). */
    public int naviAnchorX = -1;
    public int naviAnchorY = -1;
    public int defaultAnchorX = -1;
    public int defaultAnchorY = -1;
    public float naviCenterRatioX;
    public float naviCenterRatioY;
    public float screenCenterRatioX;
    public float screenCenterRatioY;
    /** A bounds fit asked for before the map had a size; run when it gets one. */
    public MapController.Task pendingTask;
    public LatLng pendingSouthwest;
    public LatLng pendingNortheast;
    public int pendingPadding;
    public int pendingPaddingLeft;
    public int pendingPaddingRight;
    public int pendingPaddingTop;
    public int pendingPaddingBottom;
    public TencentMap.CancelableCallback pendingCallback;

    public MapEngine2() {
        mapCore.state.tileOverlayManager = renderEngine.tileOverlayManager;
        // The core's camera changes and finished refreshes reach the main thread as messages 0 and 1.
        mainHandler = new MapMessageHandler(this);
        mapCore.addDataObserver(new MapDataListener(this));
        mapCore.addRefreshCallback(new MapRefreshListener(this));
    }

    public MapEngine2 getMapContext() {
        return this;
    }

    public void setMapController(MapControl controller) {
        this.mapController = controller;
    }

    public void setIndoorStateChangeListener(TencentMap.OnIndoorStateChangeListener listener) {
        this.indoorStateChangeListener = listener;
    }

    public void addGestureListener(TencentMapGestureListener listener) {
        gestureListenerList.addListener(listener);
    }

    public void removeGestureListener(TencentMapGestureListener listener) {
        gestureListenerList.removeListener(listener);
    }

    /** The point the camera turns about: the one last set by a focus move, else the centre. */
    public GeoPoint getFocusPoint() {
        return focusPoint != null ? focusPoint : mapCore.getCenter();
    }

    public void onCenterChanged(int latE6, int lngE6) {
        focusPoint = new GeoPoint(latE6, lngE6);
    }

    public void onZoomChanged(float zoom) {
        this.zoom = zoom;
    }

    public void setNaviCenter(int x, int y) {
        naviAnchorX = x;
        naviAnchorY = y;
    }

    public void setScreenCenter(int x, int y) {
        defaultAnchorX = x;
        defaultAnchorY = y;
    }

    /** Adds the engine's custom tile layer once. */
    public void addTileLayer() {
        if (overlayWrapper == null) {
            overlayWrapper = new OverlayWrapper();
        }
        if (overlayWrapper.tileOverlay == null) {
            overlayWrapper.tileOverlay = renderEngine.tileOverlayManager.addTileOverlay(new TileOverlayOptions());
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Adds the overlay, or moves it to the top when it is there already. */
    public void addOverlay(MarkerOverlayBase overlay) {
        synchronized (overlayLock) {
            overlays.remove(overlay.uniqueId);
            overlays.put(overlay.uniqueId, overlay);
            overlay.owner = this;
        }
        mapCore.renderContext.requestRender();
    }

    public MarkerOverlayBase getOverlay(String id) {
        synchronized (overlayLock) {
            return overlays.get(id);
        }
    }

    /** The overlay with the id; a hidden one only when includeHidden is set. */
    public MarkerOverlayBase findOverlay(String id, boolean includeHidden) {
        MarkerOverlayBase overlay = getOverlay(id);
        if (overlay != null && !includeHidden && !overlay.isVisible()) {
            return null;
        }
        return overlay;
    }

    public void removeOverlay(MapOverlay overlay) {
        synchronized (overlayLock) {
            if (overlay instanceof MarkerOverlayBase) {
                overlays.remove(((MarkerOverlayBase) overlay).uniqueId);
            }
        }
        if (overlay instanceof Releasable) {
            ((Releasable) overlay).release();
        }
        mapCore.renderContext.requestRender();
    }

    /** Removes all overlays of the given class. */
    public void removeOverlays(Class<?> type) {
        List<MarkerOverlayBase> removed = new ArrayList<>();
        synchronized (overlayLock) {
            for (MarkerOverlayBase overlay : overlays.values()) {
                if (type.isInstance(overlay)) {
                    removed.add(overlay);
                }
            }
        }
        for (MarkerOverlayBase overlay : removed) {
            removeOverlay(overlay);
        }
    }

    public MarkerEventHandler getOverlayHandler(Class<?> type) {
        return overlayHandlers.get(type);
    }

    public void setOverlayHandler(Class<?> type, MarkerEventHandler handler) {
        overlayHandlers.put(type, handler);
    }

    public String getSelectedOverlayId() {
        return selectedOverlayId;
    }

    public void setSelectedOverlayId(String id) {
        selectedOverlayId = id;
    }

    public void setInfoWindowMarkerId(String id) {
        infoWindowMarkerId = id;
    }

    public boolean isMarkerFixedOnScreen() {
        return markerFixedOnScreen;
    }

    public CameraPosition getCameraPosition() {
        if (cameraPosition == null) {
            cameraPosition = mapCore.getCurrentState();
        }
        return cameraPosition;
    }

    public void applyState(CameraPosition state) {
        this.cameraPosition = state;
    }

    public void onCameraChange(CameraPosition position) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
    }

    public void onCameraChangeFinished(CameraPosition position) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinished(position);
        }
    }

    public void onIndoorBuildingFocused() {
        indoorFocused = true;
    }

    public void onIndoorLevelActivated(IndoorBuilding building) {
        activeBuilding = building;
    }

    public void onIndoorBuildingDeactivated() {
        indoorFocused = false;
        activeBuilding = null;
    }

    /** No POI is drawn, so none is hit. */
    public boolean handlePoiTap(float x, float y) {
        return false;
    }

    /** A tap goes to the topmost visible overlay it hits, and from there to the handler of that overlay's class. */
    public void handleTap(float x, float y) {
        List<MarkerOverlayBase> candidates;
        synchronized (overlayLock) {
            candidates = new ArrayList<>(overlays.values());
        }
        for (int i = candidates.size() - 1; i >= 0; i--) {
            MarkerOverlayBase overlay = candidates.get(i);
            if (overlay.isVisible() && overlay.onTap(x, y)) {
                MarkerEventHandler handler = overlayHandlers.get(overlay.getClass());
                if (handler != null) {
                    handler.onMarkerTap(overlay, mapCore.state.projection.fromScreenLocation(new DoublePoint(x, y)));
                }
                return;
            }
        }
    }

    public void handleLongPress(float x, float y) {
    }

    public int getTheme() {
        return theme;
    }

    public void notifyLayerChanged() {
        mapCore.renderContext.requestRender();
    }

    public Marker findMarker(String id) {
        for (Marker marker : markers) {
            if (marker.getId().equals(id)) {
                return marker;
            }
        }
        return null;
    }

    public void refresh() {
        mapCore.renderContext.requestRender();
    }
}
