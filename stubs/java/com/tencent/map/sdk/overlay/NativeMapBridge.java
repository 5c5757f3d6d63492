// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The bridge to the native map engine: with no native engine its handle stays 0; it keeps what it is told (data and satellite addresses, indoor floor, minimum zoom, restrict bounds, routes, 3D buildings, KML file).
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.GeoPoint;

import java.util.List;

public class NativeMapBridge extends EngineBridge {

    /** Hands the vector data address to the engine. */
    public static class DataUrlTask implements Runnable {
        final NativeMapBridge bridge;
        final String url;

        public DataUrlTask(NativeMapBridge bridge, String url) {
            this.bridge = bridge;
            this.url = url;
        }

        @Override
        public void run() {
            bridge.dataUrl = url;
        }
    }

    /** Hands the satellite tile address to the engine. */
    public static class SatelliteUrlTask implements Runnable {
        final NativeMapBridge bridge;
        final String url;

        public SatelliteUrlTask(NativeMapBridge bridge, String url) {
            this.bridge = bridge;
            this.url = url;
        }

        @Override
        public void run() {
            bridge.satelliteUrl = url;
        }
    }

    /** Switches the indoor building to a floor. */
    public static class IndoorFloorTask implements Runnable {
        final NativeMapBridge bridge;
        final int floor;

        public IndoorFloorTask(NativeMapBridge bridge, int floor) {
            this.bridge = bridge;
            this.floor = floor;
        }

        @Override
        public void run() {
            bridge.indoorFloor = floor;
        }
    }

    /** The engine's JNI calls: here they keep what they are told. */
    public class NativeInterface {
        public void nativeSetBuilding3DEffect(long handle, boolean enabled) {
            building3DEffect = enabled;
        }

        public void nativeMapLoadKMLFile(long handle, String path) {
            kmlFile = path;
        }
    }

    public final MapState mapState;
    public final NativeInterface nativeInterface = new NativeInterface();
    public long nativeHandle;
    public String dataUrl;
    public String satelliteUrl;
    public int indoorFloor = -1;
    public int minZoom;
    public int languageType;
    public boolean building3DEffect;
    public String kmlFile;
    public double[] restrictBounds;
    public double[] restrictScreen;
    public int restrictMode;
    public List<RouteElement> routes;
    public List<GeoPoint> routePoints;

    public NativeMapBridge(MapState mapState) {
        this.mapState = mapState;
    }

    public void beginNativeCall() {
        lock();
    }

    public void endNativeCall() {
        unlock();
    }

    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    /** 0 Chinese, 1 English. */
    public int getLanguageType() {
        return languageType;
    }

    public void setRouteOverlay(List<RouteElement> routes, List<GeoPoint> points) {
        this.routes = routes;
        this.routePoints = points;
    }

    public void clearRouteOverlay() {
        routes = null;
        routePoints = null;
    }

    public void setRestrictBounds(double[] bounds, double[] screen, int mode) {
        restrictBounds = bounds;
        restrictScreen = screen;
        restrictMode = mode;
    }

    /** The engine holds no city data, so no city is named. */
    public String getCityName(GeoPoint point) {
        return "";
    }

    public String getRenderStatus() {
        return nativeHandle == 0L ? "no native engine" : "ok";
    }

    public String getRenderError() {
        return null;
    }
}
