// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The state of the map core: buildings, landmarks, traffic, tile overlays, render controller, native bridge, projection, languages and routes.
package com.tencent.map.sdk.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.lib.basemap.data.GeoPoint;

import java.util.List;

public class MapState implements RenderHost {

    /** The language state of the map. */
    public class LanguageState {
        public final MapState owner = MapState.this;
    }

    /** The routes the engine draws. */
    public class OverlayState {
        public final MapState owner = MapState.this;
        public List<RouteElement> routes;
        public List<GeoPoint> points;
    }

    public Context context;
    public BuildingState buildingState = new BuildingState();
    public TileOverlayManager tileOverlayManager = new TileOverlayManager(new RenderEngine());
    public boolean buildingsEnabled = true;
    public boolean landmarksEnabled = true;
    public boolean building3DEnabled = true;
    public boolean buildingOptionEnabled = true;
    public boolean trafficShown;
    public boolean tiltEnabled = true;
    public String blockRouteUrl;
    public String satelliteUrl;
    public DataSource dataSource;
    public int viewWidth;
    public int viewHeight;
    public LanguageState languageState;
    public OverlayState overlayState;
    public MapViewport viewport = new MapViewport();
    public RenderController renderController = new RenderController();
    public NativeMapBridge bridge = new NativeMapBridge(this);
    public Projection projection = new Projection();
    public int renderRequests;
    private final Handler taskHandler = new Handler(Looper.getMainLooper());

    public MapState() {
        renderController.host = this;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setLandmarksEnabled(boolean enabled) {
        landmarksEnabled = enabled;
    }

    public void setTiltEnabled(boolean enabled) {
        tiltEnabled = enabled;
    }

    /** Runs the task on the engine's (here the main) thread. */
    public void postTask(Runnable task) {
        taskHandler.post(task);
    }

    public void requestRender() {
        renderRequests++;
    }
}
