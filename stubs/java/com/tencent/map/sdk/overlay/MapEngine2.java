// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The vector map delegate: the map's core, its handlers, gesture switches and listeners, its markers and the camera it reports. Nothing is drawn and no POI is hit; the map's callbacks go to the listeners that are set.
package com.tencent.map.sdk.overlay;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListenerList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapEngine2 extends MapEngine {

    public MapCore mapCore = new MapCore();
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

    public void handleTap(float x, float y) {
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
