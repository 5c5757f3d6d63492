/*
 * Implements the map control interfaces over a MapEngine2 taken from the render view built in the
 * constructor. It turns camera, listener, indoor, style, route and layer calls into MapCore,
 * MapState and native-bridge operations. A camera change either applies at once or becomes a
 * CameraAnimator handed to mapCore.animate. Each animation frame comes back through
 * renderEventListener, and cameraProvider gives the animator the live camera state. Bounds fits
 * use a local Web Mercator projection in which zoom is 20 minus log2 of world pixels per screen
 * pixel. A fit requested before the view has a size is kept on the engine and replayed by a
 * PendingMove once width and height are known.
 */
package com.tencent.map.sdk.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tencent.map.lib.MapLanguage;
import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.sdk.basemap.interfaces.IMapRenderView;
import com.tencent.map.sdk.service.MapServiceManager;
import com.tencent.map.sdk.service.protocol.request.BlockRouteRequest;
import com.tencent.map.sdk.service.protocol.request.SatelliteDataRequest;
import com.tencent.map.tools.net.AdapterType;
import com.tencent.map.tools.net.NetAdapter;
import com.tencent.map.tools.net.NetManager;
import com.tencent.tencentmap.io.QStorageManager;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CustomLayer;
import com.tencent.tencentmap.mapsdk.maps.model.CustomLayerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.IOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorLevel;
import com.tencent.tencentmap.mapsdk.maps.model.Language;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapController implements MapControl, MapOverlayControl, MapGestureControl, MapCameraControl {
    /**
     * Result slot filled by the renderer callbacks of calculateCameraPosition; it stays null until
     * a callback arrives.
     */
    public CameraPosition lastCameraPosition;
    public IMapRenderView renderView = null;
    public volatile MapEngine2 mapEngine = null;
    public Context context = null;
    public String subKey = null;
    public MapViewHolder mapViewHolder = null;
    public OverlayHolder overlayHolder = null;
    public TileOverlayManager tileOverlayManager = null;
    public MapTypeMapper mapTypeMapper = null;
    public final GeoPoint southWest = null;
    public final GeoPoint northEast = null;
    /**
     * Padding accepted by setPadding. computeZoomAndCenter and the fitBounds screen checks add it
     * to the per-call padding.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    // Lock used to wait for the asynchronous camera calculation.
    public byte[] buffer = new byte[0];
    /**
     * Last value passed to setMapStyle, −1 until then; setMapType(1000) applies it.
     */
    public int lastMapType = -1;
    /**
     * Mode last accepted by setMapType (1000, 1011 or 1008), returned by getMapMode.
     */
    public int mapType = 1000;
    /**
     * Display density; it scales the world pixel size used by toPixelPoint and toGeoPoint.
     */
    public float density = 1.0f;
    /**
     * Set by setCameraCenterProportion. While it is true, computeZoomAndCenter also applies the
     * setPadding offsets and the viewport screen offset to the fitted center.
     */
    public boolean cameraAnimating = false;
    /**
     * Two reusable deferred-fit tasks: moveCallback jumps and animateCallback animates. fitBounds
     * installs one of them as mapEngine.pendingTask while the view has no size.
     */
    public final PendingMove moveCallback = new PendingMove(false);
    public final PendingMove animateCallback = new PendingMove(true);
    // True when the queued fit keeps the current bearing and tilt.
    private boolean pendingKeepsOrientation = false;
    /**
     * Applies each animation frame to the core in a fixed order: pre-scroll, step scroll, scale,
     * center, bearing, tilt, post-scroll.
     */
    public RenderController.RenderListener renderEventListener = new RenderController.RenderListener() {
        @Override
        public final void onEvent(MapEvent event) {
            // Only events of type 10000 that are CameraAnimator instances are handled; every other
            // render event is ignored.
            if (event.eventType != 10000) {
                return;
            }
            if (!(event instanceof CameraAnimator)) {
                return;
            }
            CameraAnimator cameraAnimator = (CameraAnimator) event;
            // With a pixel target, the map is first scrolled by half the view size minus the
            // anchor, and the mirror scroll at the end undoes it, so the two bracket the changes
            // in between. Example: a 1080×1920 view with anchor (540, 1440) scrolls by (0, −480)
            // here and by (0, 480) after. Dropping either scroll would leave the map shifted.
            if (cameraAnimator.hasPixelTarget) {
                int pixelX = cameraAnimator.pixelDx;
                int pixelY = cameraAnimator.pixelDy;
                MapController.this.mapEngine.mapCore.scrollBy(MapController.this.mapEngine.width / 2 - pixelX, MapController.this.mapEngine.height / 2 - pixelY);
            }
            // A scroll animation supplies its per-frame step in stepX/stepY, applied as a relative
            // scroll.
            if (cameraAnimator.translating) {
                MapController.this.mapEngine.mapCore.scrollBy(cameraAnimator.stepX, cameraAnimator.stepY);
            }
            // Rotation, zoom and extra targets all drive the frame's currentZoomScale, which is
            // set directly on the render controller.
            if (cameraAnimator.hasRotateTarget || cameraAnimator.hasZoomTarget || cameraAnimator.hasExtraTarget) {
                float scale = (float) cameraAnimator.currentZoomScale;
                MapController.this.mapEngine.mapCore.state.renderController.setScale(scale);
            }
            // The center is in E6 units. When useFocusPoint is set, as in moveCamera(LatLng, ...)
            // and animateToNavigation, the engine is also told the new center on every frame.
            if (cameraAnimator.hasLatLngTarget) {
                int latitudeE6 = cameraAnimator.outLatE6;
                int longitudeE6 = cameraAnimator.outLngE6;
                MapController.this.mapEngine.mapCore.setCenter(latitudeE6, longitudeE6);
                if (cameraAnimator.useFocusPoint) {
                    MapController.this.mapEngine.onCenterChanged(latitudeE6, longitudeE6);
                }
            }
            if (cameraAnimator.hasBearingTarget) {
                MapController.this.mapEngine.mapCore.setRotate(cameraAnimator.outBearing);
            }
            if (cameraAnimator.hasTiltTarget) {
                MapController.this.mapEngine.mapCore.setSkew(cameraAnimator.outTilt);
            }
            if (cameraAnimator.hasPixelTarget) {
                int pixelX = cameraAnimator.pixelDx;
                int pixelY = cameraAnimator.pixelDy;
                MapController.this.mapEngine.mapCore.scrollBy(pixelX - MapController.this.mapEngine.width / 2, pixelY - MapController.this.mapEngine.height / 2);
            }
        }
    };
    /**
     * Gives animators the live camera values and a handler for delayed work. Each getter returns
     * 0, null or false while mapEngine is null, so calls made then do not throw.
     */
    public CameraAnimator.AnimationHost cameraProvider = new CameraAnimator.AnimationHost() {
        @Override
        public final int getMaxZoom() {
            if (MapController.this.mapEngine == null) {
                return 0;
            }
            return MapController.this.mapEngine.mapCore.maxZoom;
        }

        @Override
        public final GeoPoint getCenter() {
            if (MapController.this.mapEngine == null) {
                return null;
            }
            return MapController.this.mapEngine.mapCore.getCenter();
        }

        @Override
        public final float getBearing() {
            if (MapController.this.mapEngine == null) {
                return 0.0f;
            }
            return MapController.this.mapEngine.mapCore.getRotate();
        }

        @Override
        public final float getTilt() {
            if (MapController.this.mapEngine == null) {
                return 0.0f;
            }
            return MapController.this.mapEngine.mapCore.getSkew();
        }

        @Override
        public final float getZoom() {
            if (MapController.this.mapEngine == null) {
                return 0.0f;
            }
            return MapController.this.getCurrentZoom();
        }

        @Override
        public final GeoPoint getFocusPoint() {
            if (MapController.this.mapEngine == null) {
                return null;
            }
            return MapController.this.mapEngine.getFocusPoint();
        }

        // Reads the same indoor flag that zoomTo uses to raise its zoom cap from 20 to 22.
        @Override
        public final boolean supportsHighZoom() {
            if (MapController.this.mapEngine == null) {
                return false;
            }
            return MapController.this.mapEngine.indoorState.highZoomSupported;
        }

        @Override
        public final void postRunnable(Runnable runnable) {
            if (runnable == null) {
                return;
            }
            if (MapController.this.mapEngine != null && MapController.this.mapEngine.handler != null) {
                // Runnables run after a 100 ms delay. They are dropped if the engine or its
                // handler is missing.
                MapController.this.mapEngine.handler.postDelayed(runnable, 100L);
            }
        }
    };
    /**
     * Each refresh from mapCore is forwarded to the main looper, where the current zoom is
     * reported to the engine and the UI controller refreshes.
     */
    public RefreshCallback refreshListener = new RefreshCallback() {
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void onRefreshed() {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    // The engine is checked when the runnable runs on the main thread, not when
                    // the refresh was received.
                    if (MapController.this.mapEngine == null) {
                        return;
                    }
                    MapController.this.mapEngine.onZoomChanged(MapController.this.mapEngine.mapCore.getZoom());
                    MapController.this.mapEngine.uiController.refresh();
                }
            });
        }
    };
    public CustomLayerManager customLayerProvider;

    // Applies a bounds request that was deferred until the map view had a size.
    public final class PendingMove implements Task {
        /**
         * True for animateCallback, where the fit is animated; false jumps directly. Both paths
         * reset bearing and tilt to 0 unless the queued request keeps them.
         */
        public boolean immediate = false;

        public PendingMove(boolean z) {
            this.immediate = z;
        }

        /**
         * While the view is unmeasured this does nothing and leaves pendingTask as it is. Once
         * sized, it clears pendingTask, fits the stored bounds with the stored padding, then
         * clears every pending field, so a second call finds no bounds and only clears pendingTask
         * again.
         */
        @Override
        public final void runTask() {
            if (MapController.this.mapEngine.width != 0 && MapController.this.mapEngine.height != 0) {
                MapController.this.mapEngine.pendingTask = null;
                if (MapController.this.mapEngine.pendingSouthwest != null && MapController.this.mapEngine.pendingNortheast != null) {
                    GeoPoint geoPoint = new GeoPoint();
                    // Both branches compute the same fit; all-zero padding just passes literal
                    // zeros. computeZoomAndCenter writes the center into geoPoint and returns the
                    // zoom.
                    float computeZoomAndCenter = (MapController.this.mapEngine.pendingPaddingLeft == 0 && MapController.this.mapEngine.pendingPaddingRight == 0 && MapController.this.mapEngine.pendingPaddingTop == 0 && MapController.this.mapEngine.pendingPaddingBottom == 0) ? MapController.this.computeZoomAndCenter(0, 0, 0, 0, MapController.this.mapEngine.pendingSouthwest, MapController.this.mapEngine.pendingNortheast, geoPoint) : MapController.this.computeZoomAndCenter(MapController.this.mapEngine.pendingPaddingLeft, MapController.this.mapEngine.pendingPaddingRight, MapController.this.mapEngine.pendingPaddingTop, MapController.this.mapEngine.pendingPaddingBottom, MapController.this.mapEngine.pendingSouthwest, MapController.this.mapEngine.pendingNortheast, geoPoint);
                    TencentMap.CancelableCallback cancelableCallback = MapController.this.mapEngine.pendingCallback;
                    int latitudeE6 = geoPoint.getLatitudeE6();
                    int longitudeE6 = geoPoint.getLongitudeE6();
                    if (this.immediate) {
                        CameraAnimator cameraAnimator = new CameraAnimator();
                        // pendingKeepsOrientation is true when the one-padding fitBounds queued
                        // the request and false for the four-padding form. This matches whether
                        // their immediate paths reset bearing and tilt.
                        if (!MapController.this.pendingKeepsOrientation) {
                            cameraAnimator.setTargetBearing(0.0f);
                            cameraAnimator.setTargetTilt(0.0f);
                        }
                        cameraAnimator.setTargetLatLng(latitudeE6, longitudeE6);
                        cameraAnimator.setTargetZoom(computeZoomAndCenter);
                        cameraAnimator.host = MapController.this.cameraProvider;
                        cameraAnimator.callback = cancelableCallback;
                        MapController.this.mapEngine.mapCore.animate(cameraAnimator);
                    } else {
                        if (!MapController.this.pendingKeepsOrientation) {
                            MapController.this.mapEngine.mapCore.setRotate(0.0f);
                            MapController.this.mapEngine.mapCore.setSkew(0.0f);
                        }
                        // The center is set before zoomTo, which only changes the scale, so the
                        // jump lands on the fitted center at the fitted zoom.
                        MapController.this.mapEngine.mapCore.setCenter(latitudeE6, longitudeE6);
                        MapController.this.zoomTo(computeZoomAndCenter, false, 0L, null);
                    }
                    MapController.this.mapEngine.pendingSouthwest = null;
                    MapController.this.mapEngine.pendingNortheast = null;
                    MapController.this.mapEngine.pendingPaddingLeft = 0;
                    MapController.this.mapEngine.pendingPaddingRight = 0;
                    MapController.this.mapEngine.pendingPaddingTop = 0;
                    MapController.this.mapEngine.pendingPaddingBottom = 0;
                    MapController.this.mapEngine.pendingCallback = null;
                }
            }
        }
    }

    /**
     * Deferred action that fitBounds stores in mapEngine.pendingTask while the view has no size;
     * PendingMove is its implementation here.
     */
    public interface Task {
        void runTask();
    }

    /**
     * Builds the render view and engine, prepares networking, storage, config files and service
     * URLs, then connects this controller to the engine. i picks the render view: 0 vector, 1
     * traffic, 2 satellite, and any other value vector.
     */
    public MapController(int i, BaseMapView baseMapView, TencentMapOptions tencentMapOptions) {
        String satelliteVersion = null;
        this.context = baseMapView.getContext().getApplicationContext();
        this.density = ScreenUtils.getDensity(this.context);
        if (this.renderView == null) {
            switch (i) {
                case 0:
                    this.renderView = new VectorRenderView(this.context, tencentMapOptions);
                    break;
                case 1:
                    this.renderView = new TrafficRenderView(this.context, tencentMapOptions);
                    break;
                case 2:
                    this.renderView = new SatelliteRenderView(this.context, tencentMapOptions);
                    break;
                default:
                    this.renderView = new VectorRenderView(this.context, tencentMapOptions);
                    break;
            }
            // The engine comes from the render view, so every engine setup below depends on the
            // view having been created first.
            this.mapEngine = (MapEngine2) this.renderView.getVectorMapDelegate();
            MapEngine2 engine = this.mapEngine;
            Context applicationContext = engine.context.getApplicationContext();
            Bundle bundle = new Bundle();
            bundle.putInt("halley_app_id", 0);
            bundle.putString("halley_app_name", ScreenUtils.appName);
            bundle.putString("halley_app_version", "android_vector_sdk_4.3.2.0");
            NetAdapter adapter = NetManager.buildAdapter(AdapterType.Halley, bundle);
            NetManager.getInstance().setAdapter(applicationContext, adapter);
            QStorageManager storageManager = QStorageManager.getInstance(applicationContext);
            // Map, satellite, config, assets and route-block directories are created up front. The
            // config and assets paths depend on the subKey, which is null when the options give
            // none.
            FileUtils.ensureDir(storageManager.getMapPath());
            FileUtils.ensureDir(storageManager.getSatPath());
            String configSubKey;
            if (tencentMapOptions != null && !StringUtils.isEmpty(tencentMapOptions.getSubKey())) {
                configSubKey = tencentMapOptions.getSubKey();
            } else {
                configSubKey = null;
            }
            FileUtils.ensureDir(storageManager.getConfigPath(configSubKey));
            FileUtils.ensureDir(storageManager.getAssetsLoadPath(configSubKey));
            FileUtils.ensureDir(storageManager.getRouteBlockPath());
            // A custom assets path takes precedence; the custom local path is used only when no
            // assets path is given.
            if (tencentMapOptions != null) {
                if (tencentMapOptions.getCustomAssetsPath() != null) {
                    ConfigFileManager.setCustomAssetsPath(tencentMapOptions.getCustomAssetsPath());
                } else if (tencentMapOptions.getCustomLocalPath() != null) {
                    ConfigFileManager.setCustomLocalPath(tencentMapOptions.getCustomLocalPath());
                }
            }
            if (applicationContext != null) {
                String configPath = QStorageManager.getInstance(applicationContext).getConfigPath(configSubKey);
                ConfigStore globalStore = ConfigStoreFactory.getStore(applicationContext);
                if (CoordinateConverter.compareVersion(globalStore.getString("sdkVersion"), "4.0.9.1") < 0) {
                    globalStore.remove(new String[]{"mapConfigIndoorVersion", "mapPoiIcon3dIndoorVersion"});
                }
                int versionCompare = CoordinateConverter.compareVersion("4.3.2.0", globalStore.getString("sdkVersion"));
                ConfigStore keyedStore = KeyedConfigStore.getStore(applicationContext, configSubKey);
                ConfigFileManager.prepareConfigDir(keyedStore, configPath);
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "mapconfig.dat");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "poi_icon@2x.png");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "poi_icon_nav@2x.png");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "poi_icon_dark@2x.png");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "rtt_config.json");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "indoormap_config.dat");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "poi_icon_indoor_ex@2x.png");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "style_normalmode.xml");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "style_trafficmode.xml");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "blockicon.png");
                ConfigFileManager.copyConfigFile(applicationContext, keyedStore, configPath, "escalator.dat");
                if (versionCompare > 0) {
                    globalStore.put("sdkVersion", "4.3.2.0");
                }
            }
            // The data source must exist before renderEngine.init, which receives it; onCreated
            // runs only when init reports success.
            engine.dataSource = new VectorDataSource(engine, configSubKey);
            DataSource dataSource = engine.dataSource;
            EngineConfig engineConfig = EngineConfig.getInstance();
            if (engine.renderEngine.init(engine.context.getApplicationContext(), dataSource, engineConfig)) {
                engine.renderEngine.core.onCreated();
            }
            DataUrlService dataUrlService = (DataUrlService) MapServiceManager.getService(DataUrlService.class);
            MapCore dataCore = engine.mapCore;
            String dataUrl = dataUrlService.getDataUrl();
            NativeMapBridge dataBridge = dataCore.state.bridge;
            // The data URL is posted to native code only when a bridge with a non-zero native
            // handle exists.
            if (dataBridge != null && dataBridge.nativeHandle != 0L) {
                dataBridge.mapState.postTask(new NativeMapBridge.DataUrlTask(dataBridge, dataUrl));
            }
            SatelliteService satelliteService = (SatelliteService) MapServiceManager.getService(SatelliteService.class);
            if (tencentMapOptions != null) {
                satelliteVersion = tencentMapOptions.getSatelliteVersion();
            }
            // An empty satellite version is sent as "0"; the first three request arguments are the
            // literal "%d".
            String version = TextUtils.isEmpty(satelliteVersion) ? "0" : satelliteVersion;
            String satelliteUrl = ((SatelliteDataRequest) satelliteService.getRequest()).satelliteUrl("%d", "%d", "%d", version);
            // The URL is logged and stored on MapState whenever a bridge exists, but posted to
            // native code only if the bridge's handle is non-zero.
            if (satelliteService.enabled && !TextUtils.isEmpty(satelliteUrl)) {
                Logger.debug("tag-dev-zl", "satelliteUrl = ".concat(String.valueOf(satelliteUrl)));
                MapState satelliteState = engine.mapCore.state;
                NativeMapBridge satelliteBridge = satelliteState.bridge;
                if (satelliteBridge != null) {
                    satelliteState.satelliteUrl = satelliteUrl;
                    if (satelliteBridge.nativeHandle != 0L) {
                        satelliteBridge.mapState.postTask(new NativeMapBridge.SatelliteUrlTask(satelliteBridge, satelliteUrl));
                    }
                }
            }
            BlockRouteService blockRouteService = (BlockRouteService) MapServiceManager.getService(BlockRouteService.class);
            MapCore routeCore = engine.mapCore;
            String blockRouteUrl = ((BlockRouteRequest) blockRouteService.getRequest()).getBlockRouteUrl(CoordinateConverter.getAppKey(), "4.3.2", CoordinateConverter.getDeviceId());
            routeCore.state.blockRouteUrl = blockRouteUrl;
            MapCore styleCore = engine.mapCore;
            // Style 5 is used when traffic is already shown, otherwise style 0.
            if (!styleCore.state.trafficShown) {
                styleCore.setMapStyle(0);
            } else {
                styleCore.setMapStyle(5);
            }
            if (engine.tileLayerEnabled) {
                engine.addTileLayer();
            }
        }
        // A default GlobalConfig is installed only when none is set, so an earlier configuration
        // is kept.
        if (GlobalConfig.instance == null) {
            GlobalConfig.instance = new GlobalConfig.DefaultConfig();
        }
        // From here the engine knows this controller, render events go to renderEventListener and
        // core refreshes go to refreshListener.
        this.mapEngine.setMapController(this);
        MapCore mapCore = this.mapEngine.mapCore;
        RenderController.RenderListener listener = this.renderEventListener;
        mapCore.state.renderController.renderListener = listener;
        this.mapEngine.mapCore.addRefreshCallback(this.refreshListener);
        // subKey is kept only when non-empty. It selects the keyed config store in getDebugInfo
        // and is given to the type mapper.
        if (tencentMapOptions != null && !StringUtils.isEmpty(tencentMapOptions.getSubKey())) {
            this.subKey = tencentMapOptions.getSubKey();
        }
        this.tileOverlayManager = this.mapEngine.renderEngine.tileOverlayManager;
        this.customLayerProvider = new CustomLayerManager(this.context, this.tileOverlayManager, this.mapEngine.getMapContext());
        this.mapTypeMapper = new MapTypeMapper(this.context, this.subKey);
        if (this.mapViewHolder == null) {
            this.mapViewHolder = new MapViewHolder(baseMapView, this.renderView);
        }
    }

    /**
     * Acts only when the options name an external surface. It registers surfaceCallback if both it
     * and the callback list exist, measures the container at exactly the requested external size,
     * and resizes the holder to match.
     */
    public final void attachExtSurface(SurfaceCallback surfaceCallback, TencentMapOptions tencentMapOptions) {
        MapViewHolder holder = this.mapViewHolder;
        if (tencentMapOptions != null && tencentMapOptions.getExtSurface() != null) {
            SurfaceRenderer surfaceRenderer = holder.surfaceRenderer;
            if (surfaceRenderer != null && tencentMapOptions != null) {
                List<SurfaceCallback> callbacks = surfaceRenderer.surfaceCallbacks;
                if (callbacks != null && surfaceCallback != null) {
                    callbacks.add(surfaceCallback);
                }
                int extSurfaceWidth = tencentMapOptions.getExtSurfaceWidth();
                int extSurfaceHeight = tencentMapOptions.getExtSurfaceHeight();
                holder.containerView.measure(View.MeasureSpec.makeMeasureSpec(extSurfaceWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(extSurfaceHeight, View.MeasureSpec.EXACTLY));
                holder.resize(extSurfaceWidth, extSurfaceHeight);
            }
        }
    }

    /**
     * Translates the engine's current style to a map type through the mapper; returns −1 when
     * there is no mapper.
     */
    @Override
    public final int getMapType() {
        int mapStyle = this.mapEngine.mapCore.getMapStyle();
        MapTypeMapper mapper = this.mapTypeMapper;
        if (mapper != null) {
            return mapper.toMapType(mapStyle);
        }
        return -1;
    }

    @Override
    public final String getVersion() {
        return "4.3.2";
    }

    /**
     * Tears down in order: render view, then overlays, then the view holder. The holder's pending
     * handler messages are removed and it leaves the render callbacks before its views and
     * disposables are released. After that, this controller drops both holders.
     */
    @Override
    public final void onDestroy() {
        this.renderView.onDestroy();
        OverlayHolder holder = this.overlayHolder;
        if (holder != null) {
            holder.release();
            this.overlayHolder = null;
        }
        MapViewHolder mapViewHolder = this.mapViewHolder;
        if (mapViewHolder != null) {
            if (mapViewHolder.containerView != null && mapViewHolder.mapEngine != null) {
                Handler handler = mapViewHolder.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                RenderController renderController = mapViewHolder.mapEngine.mapCore.state.renderController;
                // The removal is synchronized on the renderCallbacks list itself.
                synchronized (renderController.renderCallbacks) {
                    renderController.renderCallbacks.remove(mapViewHolder);
                }
                mapViewHolder.containerView.removeAllViews();
                mapViewHolder.mapEngine.viewHolder = null;
                // Each disposable is disposed before the list is cleared and set to null.
                for (Disposable disposable : mapViewHolder.disposables) {
                    disposable.dispose();
                }
                mapViewHolder.mapViewController = null;
                mapViewHolder.mapViewController = null;
                mapViewHolder.disposables.clear();
                mapViewHolder.disposables = null;
                mapViewHolder.mapEngine = null;
                mapViewHolder.containerView = null;
            }
            this.mapViewHolder = null;
        }
    }

    @Override
    public final void onPause() {
        this.renderView.onPause();
    }

    @Override
    public final void onResume() {
        this.renderView.onResume();
        MapViewHolder holder = this.mapViewHolder;
        if (holder != null) {
            holder.onResume();
        }
    }

    @Override
    public final float getMinZoom() {
        return this.mapEngine.mapCore.minZoom;
    }

    @Override
    public final void stopAnimation() {
        this.mapEngine.mapCore.stopAnimation();
    }

    @Override
    public final void setMinZoom(int i) {
        if (this.mapEngine == null) {
            return;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return;
        }
        // The minimum is stored on the core, where camera moves and fits read it as the lower zoom
        // bound. It is also pushed to the native bridge, and then a render is requested.
        mapCore.minZoom = i;
        mapCore.state.bridge.setMinZoom(i);
        mapCore.state.requestRender();
    }

    public final float getCurrentZoom() {
        return this.mapEngine.mapCore.getZoom();
    }

    /**
     * Without animation, zoom f becomes scale 2^(f − 20) after capping f at the core's maxZoom and
     * at 20, or at 22 when the indoor state allows high zoom. For example, f = 18 gives scale
     * 0.25, and f = 21 without high zoom is capped to 20, giving scale 1. With animation, f is
     * passed to the animator as it is.
     */
    public final void zoomTo(float f, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        if (!z) {
            boolean highZoom = this.mapEngine.indoorState.highZoomSupported;
            double scale = 1.0 / Math.pow(2.0, 20.0F - Math.min(f, Math.min(this.mapEngine.mapCore.maxZoom, highZoom ? 22 : 20)));
            this.mapEngine.mapCore.setScale((double) (float) scale);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetZoom(f);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * f is a relative zoom change, and 0 is ignored. Without animation the scale is multiplied by
     * 2^f: the negative branch gives 1/2^|f| and the other 1/0.5^|f|. So f = −1 halves the scale
     * and f = 2 quadruples it. The animated path passes f through setTargetRotation.
     */
    private void zoomBy(float f, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        if (f == 0.0f) {
            return;
        }
        if (!z) {
            float factor = (float) (1.0 / (f < 0.0f ? Math.pow(2.0, Math.abs(f)) : Math.pow(0.5, Math.abs(f))));
            float scale = this.mapEngine.mapCore.getScale() * factor;
            this.mapEngine.mapCore.setScale((double) scale);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetRotation(f);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Without animation, the integer zoom level goes up by one. The animated path passes 1 through
     * setTargetRotation, as zoomBy does with its amount.
     */
    private void zoomIn(boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (!z) {
            int zoomLevel = this.mapEngine.mapCore.getZoomLevel() + 1;
            this.mapEngine.mapCore.setZoomLevel(zoomLevel);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetRotation(1.0f);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Mirror of zoomIn: the integer zoom level goes down by one, or −1 is passed through
     * setTargetRotation when animated.
     */
    private void zoomOut(boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (!z) {
            int zoomLevel = this.mapEngine.mapCore.getZoomLevel() - 1;
            this.mapEngine.mapCore.setZoomLevel(zoomLevel);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetRotation(-1.0f);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Zooms by f levels around the screen point (focusX, focusY), and 0 is ignored. The immediate
     * path scales by 2^f around that point, passing it as both coordinate pairs. The animated path
     * truncates the point to int and sets it as the pixel target, which renderEventListener uses
     * to bracket each frame with opposite scrolls.
     */
    private void zoomAround(float f, float focusX, float focusY, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        if (f == 0.0f) {
            return;
        }
        if (!z) {
            float factor = (float) (1.0 / (f < 0.0f ? Math.pow(2.0, Math.abs(f)) : Math.pow(0.5, Math.abs(f))));
            MapCore mapCore = this.mapEngine.mapCore;
            double x = focusX;
            double y = focusY;
            mapCore.state.renderController.scaleAround(factor, x, y, x, y, null);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setPixelTranslation((int) focusX, (int) focusY);
        cameraAnimator.setTargetRotation(f);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Scrolls by (f, f2) screen pixels, truncated toward zero, and an exact (0, 0) is ignored. The
     * animated path stores the whole offset in targetDx/targetDy, while renderEventListener
     * applies the animator's per-frame stepX/stepY.
     */
    private void scrollBy(float f, float f2, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        if (f == 0.0f && f2 == 0.0f) {
            return;
        }
        if (!z) {
            this.mapEngine.mapCore.scrollBy((int) f, (int) f2);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        int dx = (int) f;
        int dy = (int) f2;
        if (dx == 0 && dy == 0) {
            cameraAnimator.translating = false;
        }
        cameraAnimator.targetDx = dx;
        cameraAnimator.targetDy = dy;
        cameraAnimator.translating = true;
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Bearing f is always applied. Tilt f2 is applied only when it is non-negative, so a negative
     * tilt keeps the current one.
     */
    private void rotateAndTilt(float f, float f2, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (z) {
            CameraAnimator cameraAnimator = new CameraAnimator();
            cameraAnimator.setTargetBearing(f);
            if (f2 >= 0.0f) {
                cameraAnimator.setTargetTilt(f2);
            }
            cameraAnimator.host = this.cameraProvider;
            cameraAnimator.callback = cancelableCallback;
            cameraAnimator.setDuration(j);
            this.mapEngine.mapCore.animate(cameraAnimator);
            return;
        }
        this.mapEngine.mapCore.setRotate(f);
        if (f2 >= 0.0f) {
            this.mapEngine.mapCore.setSkew(f2);
        }
    }

    /**
     * Degrees become E6 integers by truncation; for example, 39.9087654 becomes 39908765. Only the
     * center changes; zoom, bearing and tilt stay as they are.
     */
    private void animateToLatLng(double d, double d2, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        int latitudeE6 = (int) (d * 1000000.0d);
        int longitudeE6 = (int) (d2 * 1000000.0d);
        if (!z) {
            this.mapEngine.mapCore.setCenter(latitudeE6, longitudeE6);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetLatLng(latitudeE6, longitudeE6);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    private void animateToLatLngZoom(double d, double d2, float f, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        int latitudeE6 = (int) (d * 1000000.0d);
        int longitudeE6 = (int) (d2 * 1000000.0d);
        // The zoom is clamped to [minZoom, 20]. The jump converts it to scale 2^(zoom − 20), so
        // zoom 16 gives 1/16. The animation takes the clamped zoom directly.
        float zoom = this.mapEngine.mapCore.minZoom;
        if (!(f < zoom)) {
            zoom = f;
        }
        if (zoom > 20.0f) {
            zoom = 20.0f;
        }
        double scale = 1.0d / Math.pow(2.0d, 20.0f - zoom);
        if (!z) {
            this.mapEngine.mapCore.setCenter(latitudeE6, longitudeE6);
            this.mapEngine.mapCore.setScaleFactor((float) scale);
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetLatLng(latitudeE6, longitudeE6);
        cameraAnimator.setTargetZoom(zoom);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.callback = cancelableCallback;
        cameraAnimator.setDuration(j);
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Builds the public camera from the core. A negative rotation is mapped with rotate % 360 +
     * 360, so −30 and −390 both become 330. Non-negative values pass through unchanged.
     */
    @Override
    public final CameraPosition getCameraPosition() {
        LatLng target = CoordinateConverter.toLatLng(this.mapEngine.mapCore.getCenter());
        float rotate = this.mapEngine.mapCore.getRotate();
        float bearing = rotate < 0.0f ? rotate % 360.0f + 360.0f : rotate;
        float tilt = this.mapEngine.mapCore.getSkew();
        float zoom = getCurrentZoom();
        return CameraPosition.builder().zoom(zoom).target(target).bearing(bearing).tilt(tilt).build();
    }

    /**
     * Returns mapCore.maxZoom. computeZoomAndCenter and AnimateRunnable use this value as their
     * upper zoom bound.
     */
    @Override
    public final float getCurrentRotate() {
        return this.mapEngine.mapCore.maxZoom;
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
    }

    @Override
    public final void setAnimationEnabled(boolean z) {
        if (this.mapEngine == null) {
            return;
        }
        this.mapEngine.mapRotateEnabled = z;
    }

    @Override
    public final boolean isMapRotateEnabled() {
        if (this.mapEngine == null) {
            return false;
        }
        return this.mapEngine.mapRotateEnabled;
    }

    @Override
    public final void setTrafficEnabled(boolean z) {
        if (this.mapEngine != null) {
            this.mapEngine.trafficEnabled = z;
        }
    }

    @Override
    public final boolean isTrafficEnabled() {
        return this.mapEngine.mapCore.state.trafficShown;
    }

    @Override
    public final void setIndoorEnabled(boolean z) {
        if (this.mapEngine != null) {
            this.mapEngine.indoorEnabled = z;
        }
    }

    /**
     * Applies a full CameraPosition, and a null position is ignored. A null converted target
     * leaves the center as it is. Zoom is clamped to [minZoom, 20], bearing is always applied, and
     * a negative tilt keeps the current tilt.
     */
    private void moveCameraTo(CameraPosition cameraPosition, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (this.mapEngine == null) {
            return;
        }
        if (cameraPosition == null) {
            return;
        }
        GeoPoint target = CoordinateConverter.toGeoPoint(cameraPosition.target);
        float zoom = cameraPosition.zoom;
        float minZoom = this.mapEngine.mapCore.minZoom;
        if (zoom < minZoom) {
            zoom = minZoom;
        }
        if (zoom > 20.0f) {
            zoom = 20.0f;
        }
        if (!z) {
            double scale = 1.0d / Math.pow(2.0d, 20.0f - zoom);
            if (target != null) {
                this.mapEngine.mapCore.setCenter(target.getLatitudeE6(), target.getLongitudeE6());
            }
            this.mapEngine.mapCore.setScaleFactor((float) scale);
            this.mapEngine.mapCore.setRotate(cameraPosition.bearing);
            if (cameraPosition.tilt >= 0.0f) {
                this.mapEngine.mapCore.setSkew(cameraPosition.tilt);
            }
            return;
        }
        CameraAnimator cameraAnimator = new CameraAnimator();
        if (target != null) {
            cameraAnimator.setTargetLatLng(target.getLatitudeE6(), target.getLongitudeE6());
        }
        cameraAnimator.setTargetZoom(zoom);
        cameraAnimator.setTargetBearing(cameraPosition.bearing);
        float tilt = cameraPosition.tilt;
        if (tilt >= 0.0f) {
            cameraAnimator.setTargetTilt(tilt);
        }
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.setDuration(j);
        cameraAnimator.callback = cancelableCallback;
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Projects the four view corners through fromScreenPoint. The bottom edge gives the near
     * points and the top edge the far points, and the bounds are the box around all four.
     */
    @Override
    public final VisibleRegion getVisibleRegion() {
        Point bottomLeft = new Point(0, this.mapEngine.height);
        Point bottomRight = new Point(this.mapEngine.width, this.mapEngine.height);
        Point topLeft = new Point(0, 0);
        Point topRight = new Point(this.mapEngine.width, 0);
        LatLng nearLeft = fromScreenPoint(bottomLeft);
        LatLng nearRight = fromScreenPoint(bottomRight);
        LatLng farLeft = fromScreenPoint(topLeft);
        LatLng farRight = fromScreenPoint(topRight);
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /**
     * Fits the box spanned by latLng and latLng2 into the view minus the padding. It returns 20
     * minus the larger of the two axis levels, or 0 when the view is unmeasured or a point is
     * null. f is a tilt in degrees used to stretch the available height; minZoom and maxZoom are
     * not applied here.
     */
    private float computeZoom(float f, int left, int right, int top, int bottom, LatLng latLng, LatLng latLng2) {
        int width = this.mapEngine.width;
        int height = this.mapEngine.height;
        if (width != 0 && height != 0 && latLng != null && latLng2 != null) {
            GeoPoint from = CoordinateConverter.toGeoPoint(latLng);
            GeoPoint to = CoordinateConverter.toGeoPoint(latLng2);
            DoublePoint fromPixel = toPixelPoint(from);
            DoublePoint toPixel = toPixelPoint(to);
            double dx = toPixel.x - fromPixel.x;
            double spanX = dx < 0.0d ? Math.abs(dx) : dx;
            double dy = toPixel.y - fromPixel.y;
            double spanY = dy < 0.0d ? Math.abs(dy) : dy;
            double scaledX = spanX * 1.0d;
            double scaledY = spanY * 1.0d;
            int availableWidth = width - left - right;
            // The free height is divided by cos(tilt), so a 60° tilt doubles it (cos 60° = 0.5). A
            // tilt of 90° is replaced by 89° so the cosine does not vanish. A non-positive free
            // width or height falls back to 1, keeping the division and the log defined.
            int projectedHeight = (int) ((height - top - bottom) / Math.cos((f == 90.0f ? 89.0f : f) * 3.141592653589793d / 180.0d));
            int availableHeight = projectedHeight <= 0 ? 1 : projectedHeight;
            double levelX = Math.log(scaledX / (availableWidth <= 0 ? 1 : availableWidth)) / Math.log(2.0d);
            double levelY = Math.log(scaledY / availableHeight) / Math.log(2.0d);
            // Each axis level is log2(span / free pixels), floored at 0, so the result is at most
            // 20. Example: a width of 4096 world pixels over 1024 free pixels gives level 2 and
            // zoom 18, unless the height needs a higher level.
            return (float) (20.0d - Math.max(levelX < 0.0d ? 0.0d : levelX, levelY < 0.0d ? 0.0d : levelY));
        }
        return 0.0f;
    }

    /**
     * Uses the navigation anchor Y when z is true, otherwise the default anchor Y; a negative
     * anchor means half the view height. The bounds fit between top padding i and the part of the
     * view below the anchor: height 2000 with anchor 1500 reserves 500 pixels at the bottom. Tilt
     * f counts only when z is true.
     */
    @Override
    public final float calculateZoomToSpan(LatLngBounds latLngBounds, float f, int i, boolean z) {
        if (latLngBounds == null) {
            return 0.0f;
        }
        int anchorY;
        if (z) {
            anchorY = this.mapEngine.naviAnchorY;
        } else {
            anchorY = this.mapEngine.defaultAnchorY;
        }
        float tilt = !z ? 0.0f : f;
        int anchor = anchorY < 0 ? this.mapEngine.height / 2 : anchorY;
        return computeZoom(tilt, 0, 0, i, this.mapEngine.height - anchor, latLngBounds.southwest, latLngBounds.northeast);
    }

    /**
     * The two points are normalized through LatLngBounds.Builder into a southwest/northeast pair.
     * Only top padding i is reserved, and tilt f counts only when z is true.
     */
    @Override
    public final float calculateZoomToSpan(LatLng latLng, LatLng latLng2, float f, int i, boolean z) {
        if (latLng != null && latLng2 != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);
            builder.include(latLng2);
            return computeZoom(!z ? 0.0f : f, 0, 0, i, 0, builder.build().southwest, builder.build().northeast);
        }
        return 0.0f;
    }

    /**
     * Same as the two-point form, with explicit padding: left i, right i2, top i3, bottom i4.
     */
    @Override
    public final float calculateZoomToSpan(LatLng latLng, LatLng latLng2, float f, int i, int i2, int i3, int i4, boolean z) {
        if (latLng != null && latLng2 != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);
            builder.include(latLng2);
            return computeZoom(!z ? 0.0f : f, i, i2, i3, i4, builder.build().southwest, builder.build().northeast);
        }
        return 0.0f;
    }

    /**
     * Computes the zoom that fits the box into the view minus the given padding (left i, right i2,
     * top i3, bottom i4) and minus the setPadding padding. It writes the matching center into
     * geoPoint and returns the zoom. It returns −2 when the view is unmeasured or a corner is
     * null, and −1 when the combined padding exceeds the view.
     */
    public final float computeZoomAndCenter(int i, int i2, int i3, int i4, LatLng latLng, LatLng latLng2, GeoPoint geoPoint) {
        int width = this.mapEngine.width;
        int height = this.mapEngine.height;
        if (width != 0 && height != 0 && latLng != null && latLng2 != null) {
            if (i + i2 + this.paddingLeft + this.paddingRight <= width && i3 + i4 + this.paddingTop + this.paddingBottom <= height) {
                GeoPoint from = CoordinateConverter.toGeoPoint(latLng);
                GeoPoint to = CoordinateConverter.toGeoPoint(latLng2);
                DoublePoint fromPixel = toPixelPoint(from);
                DoublePoint toPixel = toPixelPoint(to);
                double dx = toPixel.x - fromPixel.x;
                double spanX = dx < 0.0d ? Math.abs(dx) : dx;
                double dy = toPixel.y - fromPixel.y;
                double spanY = dy < 0.0d ? Math.abs(dy) : dy;
                int availableWidth = width - i - i2 - this.paddingLeft - this.paddingRight;
                int availableHeight = height - i3 - i4 - this.paddingTop - this.paddingBottom;
                // scale is world pixels per free screen pixel on the tighter axis; a non-positive
                // free size is replaced by 1.
                double scale = Math.max(spanX / (availableWidth <= 0 ? 1 : availableWidth), spanY / (availableHeight > 0 ? availableHeight : 1));
                // Zoom is 20 − log2(scale). For example, spans of 8192×2048 world pixels in
                // 1024×1024 free pixels give max(8, 2) = 8, so zoom 17.
                float zoom = (float) (20.0d - Math.log(scale) / Math.log(2.0d));
                // Clamping to [minZoom, maxZoom] also resets scale to 2^(20 − bound), so the
                // padding shift below uses the clamped zoom. maxZoom here comes from
                // getCurrentRotate.
                float maxZoom = getCurrentRotate();
                float minZoom = getMinZoom();
                if (maxZoom < zoom) {
                    scale = Math.pow(2.0d, 20.0f - maxZoom);
                    zoom = maxZoom;
                }
                if (minZoom > zoom) {
                    scale = Math.pow(2.0d, 20.0f - minZoom);
                    zoom = minZoom;
                }
                // The center starts as the plain average of the corner degrees, projected to world
                // pixels.
                double centerLatitude = (latLng.latitude + latLng2.latitude) / 2.0d;
                double centerLongitude = (latLng.longitude + latLng2.longitude) / 2.0d;
                DoublePoint centerPixel = toPixelPoint(CoordinateConverter.toGeoPoint(new LatLng(centerLatitude, centerLongitude)));
                // The center is shifted by half the padding difference in world pixels. With left
                // 100, right 300 and scale 4, x grows by (300 − 100) × 4 / 2 = 400. In this
                // projection y grows northward, so more top padding moves the center north.
                centerPixel.x += (i2 - i) * scale / 2.0d;
                centerPixel.y += (i3 - i4) * scale / 2.0d;
                double x = centerPixel.x;
                double y = centerPixel.y;
                // Only after setCameraCenterProportion has set cameraAnimating is the center also
                // moved by the setPadding offsets and the viewport's screen offset ratios.
                if (this.cameraAnimating) {
                    int padLeft = this.paddingLeft;
                    int padRight = this.paddingRight;
                    int offsetY = this.paddingTop - this.paddingBottom;
                    int offsetX = padLeft - padRight;
                    // The ratio offset / (2 × width) + 0.5 leaves [0.25, 0.75] exactly when
                    // |offset| exceeds width / 2, so the offset is clamped to ±width / 2. Example:
                    // width 1000 with paddings 0 and 800 gives offset −800 and ratio 0.1, which
                    // clamps to −500. The y axis is handled the same way.
                    double ratioX = (padLeft - padRight) / (width * 2.0f) + 0.5f;
                    if (ratioX < 0.25d) {
                        offsetX = (int) (width * -0.5d);
                    } else if (ratioX > 0.75d) {
                        offsetX = (int) (width * 0.5d);
                    }
                    double ratioY = (this.paddingTop - this.paddingBottom) / (height * 2.0f) + 0.5f;
                    if (ratioY < 0.25d) {
                        offsetY = (int) (height * -0.5d);
                    } else if (ratioY > 0.75d) {
                        offsetY = (int) (height * 0.5d);
                    }
                    double shiftX = offsetX * scale / 2.0d;
                    double shiftY = offsetY * scale / 2.0d;
                    // A missing screenOffset counts as zero ratios.
                    MapViewport.ScreenOffset screenOffset = this.mapEngine.mapCore.state.viewport.screenOffset;
                    double offsetRatioY;
                    double offsetRatioX;
                    if (screenOffset == null) {
                        offsetRatioY = 0.0d;
                        offsetRatioX = 0.0d;
                    } else {
                        offsetRatioX = screenOffset.xRatio;
                        offsetRatioY = screenOffset.yRatio;
                    }
                    // x subtracts half the clamped offset and adds the x ratio of the view width.
                    // y subtracts both of its terms. Every term is converted to world pixels by
                    // scale.
                    x = x - shiftX + offsetRatioX * width * scale;
                    y = y - shiftY - offsetRatioY * height * scale;
                }
                // The pixel center is projected back to degrees and copied into the caller's
                // geoPoint.
                GeoPoint center = toGeoPoint(new DoublePoint(x, y));
                geoPoint.setLatitudeE6(center.getLatitudeE6());
                geoPoint.setLongitudeE6(center.getLongitudeE6());
                return zoom;
            }
            return -1.0f;
        }
        return -2.0f;
    }

    /**
     * Wraps computeZoomAndCenter. When latLng3 is non-null, the center is copied into it in
     * degrees (E6 / 10^6). The zoom, including the negative codes, is returned unchanged.
     */
    private float computeZoomInto(int i, int i2, int i3, int i4, LatLng latLng, LatLng latLng2, LatLng latLng3) {
        GeoPoint geoPoint = new GeoPoint();
        float zoom = computeZoomAndCenter(i, i2, i3, i4, latLng, latLng2, geoPoint);
        if (latLng3 != null) {
            latLng3.latitude = geoPoint.getLatitudeE6() / 1000000.0d;
            latLng3.longitude = geoPoint.getLongitudeE6() / 1000000.0d;
        }
        return zoom;
    }

    /**
     * Fits two points with no per-call padding and discards the center; only the setPadding
     * padding applies.
     */
    @Override
    public final float calculateZoomToSpan(LatLng latLng, LatLng latLng2) {
        return computeZoomInto(0, 0, 0, 0, latLng, latLng2, (LatLng) null);
    }

    // Inverse Web Mercator projection from world pixels to a GeoPoint.
    private GeoPoint toGeoPoint(DoublePoint doublePoint) {
        // worldSize is density × 2^28 pixels. Longitude maps linearly, so −180° lands at 0 and
        // 180° at worldSize; for example, 90° lands at three quarters.
        double worldSize = this.density * 2.6843546E08F;
        double half = worldSize / 2.0d;
        double longitude = (doublePoint.x - half) / (worldSize / 360.0d);
        // Inverse of toPixelPoint's y. With t = (y − half) × 4π / worldSize, the value 1 − 2 /
        // (e^t + 1) equals sin(latitude), which asin turns back into degrees. y = half gives
        // latitude 0.
        double latitude = Math.asin(1.0d
                - 2.0d / (Math.pow(2.718281828459045d, (doublePoint.y - half) / 0.5d / (worldSize / 6.283185307179586d)) + 1.0d)) * 180.0d
                / 3.141592653589793d;
        GeoPoint geoPoint = new GeoPoint(0, 0);
        // The int cast truncates the E6 values toward zero.
        geoPoint.setLatitudeE6((int) (latitude * 1000000.0d));
        geoPoint.setLongitudeE6((int) (longitude * 1000000.0d));
        return geoPoint;
    }

    // Web Mercator projection from a GeoPoint to world pixels.
    private DoublePoint toPixelPoint(GeoPoint geoPoint) {
        double worldSize = this.density * 2.6843546E08F;
        double half = worldSize / 2.0d;
        // sin(latitude) is clamped to ±0.9999 so the log below stays finite at the poles.
        double sinLatitude = Math.min(Math.max(Math.sin(geoPoint.getLatitudeE6() / 1000000.0d * 0.017453292519943295d), -0.9999d), 0.9999d);
        double x = geoPoint.getLongitudeE6() / 1000000.0d * (worldSize / 360.0d) + half;
        // y = half + ln((1 + s) / (1 − s)) × worldSize / (4π), so the equator sits at half and y
        // grows northward.
        double y = half + Math.log((sinLatitude + 1.0d) / (1.0d - sinLatitude)) * (worldSize / 6.283185307179586d) * 0.5d;
        DoublePoint doublePoint = new DoublePoint();
        doublePoint.set(x, y);
        return doublePoint;
    }

    /**
     * Animates to the target with bearing f, tilt f2 and zoom f3 over a fixed 1000 ms, after
     * calling stopAnimation on the core. useFocusPoint makes renderEventListener report each new
     * center to the engine.
     */
    @Override
    public final void moveCamera(LatLng latLng, float f, float f2, float f3) {
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetLatLng((int) (latLng.latitude * 1000000.0d), (int) (latLng.longitude * 1000000.0d));
        cameraAnimator.setTargetZoom(f3);
        cameraAnimator.setTargetBearing(f);
        cameraAnimator.setTargetTilt(f2);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.useFocusPoint = true;
        cameraAnimator.setDuration(1000L);
        this.mapEngine.mapCore.stopAnimation();
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    /**
     * Short form that passes zoom 0.0 and z = true, which selects the navigation anchor.
     */
    @Override
    public final void animateToNavigation(LatLng latLng, float f, float f2) {
        animateToNavigation(latLng, f, f2, 0.0f, true);
    }

    /**
     * Like moveCamera(LatLng, ...), and also sets a pixel target: the navigation anchor when z is
     * true, otherwise the default anchor. renderEventListener uses that target to bracket each
     * frame with opposite scrolls.
     */
    @Override
    public final void animateToNavigation(LatLng latLng, float f, float f2, float f3, boolean z) {
        CameraAnimator cameraAnimator = new CameraAnimator();
        cameraAnimator.setTargetLatLng((int) (latLng.latitude * 1000000.0d), (int) (latLng.longitude * 1000000.0d));
        cameraAnimator.setTargetZoom(f3);
        cameraAnimator.setTargetBearing(f);
        cameraAnimator.setTargetTilt(f2);
        cameraAnimator.host = this.cameraProvider;
        cameraAnimator.useFocusPoint = true;
        cameraAnimator.setDuration(1000L);
        if (z) {
            cameraAnimator.setPixelTranslation(this.mapEngine.naviAnchorX, this.mapEngine.naviAnchorY);
        } else {
            cameraAnimator.setPixelTranslation(this.mapEngine.defaultAnchorX, this.mapEngine.defaultAnchorY);
        }
        this.mapEngine.mapCore.stopAnimation();
        this.mapEngine.mapCore.animate(cameraAnimator);
    }

    @Override
    public final void setBaseMapEnabled(boolean z) {
        MapCore mapCore = this.mapEngine.mapCore;
        if (z) {
            mapCore.setBaseMapEnabled(true);
            return;
        }
        mapCore.setBaseMapEnabled(false);
    }

    /**
     * z switches the native 3D building effect; z2 only updates buildingOptionEnabled on the
     * state.
     */
    public final void setBuildingEffect(boolean z, boolean z2) {
        MapState mapState = this.mapEngine.mapCore.state;
        if (mapState != null) {
            mapState.buildingOptionEnabled = z2;
        }
        MapState effectState = this.mapEngine.mapCore.state;
        if (effectState != null) {
            effectState.building3DEnabled = z;
            NativeMapBridge bridge = effectState.bridge;
            if (bridge != null) {
                // beginNativeCall and endNativeCall sit in try/finally, so the end call runs even
                // if the native call throws. The native function is reached only with a non-zero
                // handle and while holding the bridge's lock.
                try {
                    bridge.beginNativeCall();
                    if (0L != bridge.nativeHandle) {
                        synchronized (bridge) {
                            bridge.nativeInterface.nativeSetBuilding3DEffect(bridge.nativeHandle, z);
                        }
                    }
                } finally {
                    bridge.endNativeCall();
                }
                return;
            }
        }
    }

    /**
     * Computes, without moving the map, a camera that fits overlays or points inside the padding
     * (left i, right i2, top i3, bottom i4). The padding is checked against the view, or against
     * the screen while the view is unmeasured, and null is returned on overflow. Overlays are
     * fitted by the element renderer while the caller blocks for its callback; otherwise the
     * points are fitted here. Returns null when both lists are null or empty.
     */
    @Override
    public final CameraPosition calculateCameraPosition(List<IOverlay> list, List<LatLng> list2, int i, int i2, int i3, int i4) {
        if (this.mapEngine.width != 0 && this.mapEngine.height != 0) {
            if (i + i2 > this.mapEngine.width || i3 + i4 > this.mapEngine.height) {
                return null;
            }
        } else {
            int screenWidth = ScreenUtils.getScreenWidth(this.context);
            int screenHeight = ScreenUtils.getScreenHeight(this.context);
            if (i + i2 > screenWidth || i3 + i4 > screenHeight) {
                return null;
            }
        }
        MapElementRenderer mapElementRenderer = (MapElementRenderer) this.mapEngine.mapCore.getElementRenderer();
        if (list != null && !list.isEmpty()) {
            List elements = new ArrayList<>();
            for (IOverlay overlay : list) {
                MapElementProvider mapElementProvider = (MapElementProvider) overlay;
                if (mapElementProvider != null && mapElementProvider.getMapElements() != null) {
                    elements.addAll(mapElementProvider.getMapElements());
                }
            }
            // The Rect only carries the four paddings: left i, top i3, and the right and bottom
            // padding in its right and bottom fields.
            Rect rect = new Rect(i, i3, i2, i4);
            // Cleared first, so a callback that never arrives leaves the result null.
            this.lastCameraPosition = null;
            mapElementRenderer.fitElements(elements, CoordinateConverter.toGeoPoints(list2), rect, new MapElementRenderer.ElementCallback() {
                @Override
                public final void onRenderDone(float f, GeoPoint geoPoint) {
                    LatLng target = CoordinateConverter.toLatLng(geoPoint);
                    // Converts the renderer's scale f to zoom as 20 − log2(1/f), floored at 0; f =
                    // 0.25 gives 18. Tilt and bearing are copied from the current camera.
                    double zoom = 20.0d - Math.log(1.0f / f) / Math.log(2.0d);
                    double clampedZoom = !(zoom < 0.0d) ? zoom : 0.0d;
                    MapController controller = MapController.this;
                    controller.lastCameraPosition = new CameraPosition(target, (float) clampedZoom, controller.mapEngine.mapCore.getSkew(), MapController.this.mapEngine.mapCore.getRotate());
                    // Wakes the caller waiting on buffer below.
                    synchronized (MapController.this.buffer) {
                        MapController.this.buffer.notifyAll();
                    }
                }
            });
            // Waits at most 1000 ms. On interrupt, the exception is logged and the thread's
            // interrupt flag is restored before returning.
            synchronized (this.buffer) {
                try {
                    this.buffer.wait(1000L);
                } catch (InterruptedException e) {
                    Logger.error(Log.getStackTraceString(e));
                    Thread.currentThread().interrupt();
                }
            }
            return this.lastCameraPosition;
        }
        if (list2 != null && !list2.isEmpty()) {
            // A single point keeps the current zoom, tilt and bearing and only recenters.
            if (list2.size() == 1) {
                return new CameraPosition(list2.get(0), this.mapEngine.mapCore.getZoom(), this.mapEngine.mapCore.getSkew(), this.mapEngine.mapCore.getRotate());
            }
            double minLatitude = 0.0d;
            double minLongitude = 0.0d;
            double maxLatitude = 0.0d;
            double maxLongitude = 0.0d;
            boolean boundsSet = false;
            // Null points are skipped; if every point is null, the box stays at (0, 0).
            for (LatLng latLng : list2) {
                if (latLng != null) {
                    // The first non-null point sets every bound.
                    if (!boundsSet) {
                        minLatitude = latLng.latitude;
                    }
                    if (!boundsSet) {
                        minLongitude = latLng.longitude;
                    }
                    if (!boundsSet) {
                        maxLatitude = latLng.latitude;
                    }
                    if (!boundsSet) {
                        maxLongitude = latLng.longitude;
                    }
                    boundsSet = true;
                    if (latLng.latitude < minLatitude) {
                        minLatitude = latLng.latitude;
                    }
                    if (latLng.latitude > maxLatitude) {
                        maxLatitude = latLng.latitude;
                    }
                    if (latLng.longitude < minLongitude) {
                        minLongitude = latLng.longitude;
                    }
                    if (latLng.longitude > maxLongitude) {
                        maxLongitude = latLng.longitude;
                    }
                }
            }
            // The box goes through computeZoomInto, which also applies the setPadding padding; a
            // negative zoom code becomes null.
            LatLng southwest = new LatLng(minLatitude, minLongitude);
            LatLng northeast = new LatLng(maxLatitude, maxLongitude);
            LatLng center = new LatLng(0.0d, 0.0d);
            float computeZoomInto = computeZoomInto(i, i2, i3, i4, southwest, northeast, center);
            if (computeZoomInto < 0.0f) {
                return null;
            }
            return new CameraPosition(center, computeZoomInto, this.mapEngine.mapCore.getSkew(), this.mapEngine.mapCore.getRotate());
        }
        return null;
    }

    /**
     * Same fitting as the blocking form, but the result is also passed to asyncOperateCallback
     * when it is non-null. For overlays the method returns null at once and the callback fires
     * later from the renderer. For points it returns the result and also passes it to the
     * callback.
     */
    @Override
    public final CameraPosition calculateCameraPosition(List<IOverlay> list, List<LatLng> list2, int i, int i2, int i3, int i4,
            TencentMap.AsyncOperateCallback<CameraPosition> asyncOperateCallback) {
        if (this.mapEngine.width != 0 && this.mapEngine.height != 0) {
            if (i + i2 > this.mapEngine.width || i3 + i4 > this.mapEngine.height) {
                if (asyncOperateCallback != null) {
                    asyncOperateCallback.onOperateFinished(null);
                }
                return null;
            }
        } else {
            ScreenUtils.getScreenWidth(this.context);
            ScreenUtils.getScreenHeight(this.context);
        }
        MapElementRenderer mapElementRenderer = (MapElementRenderer) this.mapEngine.mapCore.getElementRenderer();
        if (list != null && !list.isEmpty()) {
            List elements = new ArrayList<>();
            for (IOverlay overlay : list) {
                MapElementProvider mapElementProvider = (MapElementProvider) overlay;
                if (mapElementProvider != null && mapElementProvider.getMapElements() != null) {
                    elements.addAll(mapElementProvider.getMapElements());
                }
            }
            Rect rect = new Rect(i, i3, i2, i4);
            this.lastCameraPosition = null;
            mapElementRenderer.fitElements(elements, CoordinateConverter.toGeoPoints(list2), rect, new MapElementRenderer.ElementCallback() {
                @Override
                public final void onRenderDone(float f, GeoPoint geoPoint) {
                    LatLng target = CoordinateConverter.toLatLng(geoPoint);
                    double zoom = 20.0d - Math.log(1.0f / f) / Math.log(2.0d);
                    double clampedZoom = !(zoom < 0.0d) ? zoom : 0.0d;
                    MapController controller = MapController.this;
                    controller.lastCameraPosition = new CameraPosition(target, (float) clampedZoom, controller.mapEngine.mapCore.getSkew(), MapController.this.mapEngine.mapCore.getRotate());
                    TencentMap.AsyncOperateCallback callback = asyncOperateCallback;
                    if (callback != null) {
                        callback.onOperateFinished(MapController.this.lastCameraPosition);
                    }
                }
            });
            return null;
        }
        if (list2 != null && !list2.isEmpty()) {
            if (list2.size() == 1) {
                CameraPosition cameraPosition = new CameraPosition(list2.get(0), this.mapEngine.mapCore.getZoom(), this.mapEngine.mapCore.getSkew(), this.mapEngine.mapCore.getRotate());
                if (asyncOperateCallback != null) {
                    asyncOperateCallback.onOperateFinished(cameraPosition);
                }
                return cameraPosition;
            }
            double minLatitude = 0.0d;
            double minLongitude = 0.0d;
            double maxLatitude = 0.0d;
            double maxLongitude = 0.0d;
            boolean boundsSet = false;
            for (LatLng latLng : list2) {
                if (latLng != null) {
                    if (!boundsSet) {
                        minLatitude = latLng.latitude;
                    }
                    if (!boundsSet) {
                        minLongitude = latLng.longitude;
                    }
                    if (!boundsSet) {
                        maxLatitude = latLng.latitude;
                    }
                    if (!boundsSet) {
                        maxLongitude = latLng.longitude;
                    }
                    boundsSet = true;
                    if (latLng.latitude < minLatitude) {
                        minLatitude = latLng.latitude;
                    }
                    if (latLng.latitude > maxLatitude) {
                        maxLatitude = latLng.latitude;
                    }
                    if (latLng.longitude < minLongitude) {
                        minLongitude = latLng.longitude;
                    }
                    if (latLng.longitude > maxLongitude) {
                        maxLongitude = latLng.longitude;
                    }
                }
            }
            LatLng southwest = new LatLng(minLatitude, minLongitude);
            LatLng northeast = new LatLng(maxLatitude, maxLongitude);
            LatLng center = new LatLng(0.0d, 0.0d);
            float computeZoomInto = computeZoomInto(i, i2, i3, i4, southwest, northeast, center);
            if (computeZoomInto < 0.0f) {
                if (asyncOperateCallback != null) {
                    asyncOperateCallback.onOperateFinished(null);
                }
                return null;
            }
            CameraPosition cameraPosition = new CameraPosition(center, computeZoomInto, this.mapEngine.mapCore.getSkew(), this.mapEngine.mapCore.getRotate());
            if (asyncOperateCallback != null) {
                asyncOperateCallback.onOperateFinished(cameraPosition);
            }
            return cameraPosition;
        }
        // With nothing to fit, the callback still gets null, so callers always hear back on this
        // path.
        if (asyncOperateCallback != null) {
            asyncOperateCallback.onOperateFinished(null);
        }
        return null;
    }

    /**
     * Sets persistent padding in the order left i, top i2, right i3, bottom i4, which differs from
     * fitBounds. It then re-applies the camera center, animated if z is true. Returns 0 on
     * success, and −1 when the padding exceeds the view, or the screen before measurement. Returns
     * −2 when the view is unmeasured and the render host is not a MapState. The render controller
     * gets the values before validation; this class's fields change only on 0.
     */
    public final int setPadding(int i, int i2, int i3, int i4, boolean z) {
        RenderController renderController = this.mapEngine.mapCore.state.renderController;
        renderController.paddingLeft = i;
        renderController.paddingTop = i2;
        renderController.paddingRight = i3;
        renderController.paddingBottom = i4;
        Rect viewRect = renderController.viewRect;
        int result = 0;
        if (viewRect != null && viewRect.width() > 0 && renderController.viewRect.height() > 0) {
            if (i + i3 <= renderController.viewRect.width() && i2 + i4 <= renderController.viewRect.height()) {
                PointF center = renderController.getCameraCenter();
                // The current camera center is read and set again so the new padding takes effect
                // at once.
                renderController.setCameraCenter(center.x, center.y, z);
            } else {
                result = -1;
            }
        } else {
            // Without a measured view rect, a CameraCenterTask is queued instead, unless
            // pendingTasks already contains an equal one.
            RenderController.CameraCenterTask pendingTask = new RenderController.CameraCenterTask(renderController, z);
            if (!renderController.pendingTasks.contains(pendingTask)) {
                renderController.pendingTasks.add(pendingTask);
            }
            RenderHost host = renderController.host;
            if (!(host instanceof MapState)) {
                result = -2;
            } else {
                Context hostContext = ((MapState) host).context;
                if (i + i3 > ScreenUtils.getScreenWidth(hostContext) || i2 + i4 > ScreenUtils.getScreenHeight(hostContext)) {
                    result = -1;
                }
            }
        }
        if (result == 0) {
            this.paddingLeft = i;
            this.paddingTop = i2;
            this.paddingRight = i3;
            this.paddingBottom = i4;
        }
        return result;
    }

    /**
     * A null point gives null; otherwise the pixel goes through the state's projection.
     */
    @Override
    public final LatLng fromScreenPoint(Point point) {
        if (point == null) {
            return null;
        }
        DoublePoint doublePoint = new DoublePoint(point.x, point.y);
        return CoordinateConverter.toLatLng(this.mapEngine.mapCore.state.projection.fromScreenLocation(doublePoint));
    }

    @Override
    public final Point toScreenPoint(LatLng latLng) {
        if (this.mapEngine == null) {
            return null;
        }
        GeoPoint geoPoint = CoordinateConverter.toGeoPoint(latLng);
        DoublePoint screenPoint = this.mapEngine.mapCore.state.projection.toScreen(geoPoint);
        if (screenPoint == null) {
            return null;
        }
        Point point = new Point();
        // Projected coordinates are rounded to the nearest pixel; a null projection result gives
        // null.
        point.x = (int) Math.round(screenPoint.x);
        point.y = (int) Math.round(screenPoint.y);
        return point;
    }

    @Override
    public final double toScreenDistance(double d) {
        return this.mapEngine.mapCore.state.projection.scaleDistance(d);
    }

    /**
     * Only records the handler and bitmap config on the engine and requests a render.
     */
    @Override
    public final void requestScreenshot(Handler handler, Bitmap.Config config) {
        MapEngine2 engine = this.mapEngine;
        engine.screenshotHandler = handler;
        engine.screenshotConfig = config;
        engine.mapCore.state.requestRender();
    }

    /**
     * Returns Chinese unless the native bridge reports language type 1, which maps to English. A
     * missing engine, core or bridge also gives Chinese. The LanguageState is created on first
     * use.
     */
    @Override
    public final MapLanguage getLanguage() {
        if (this.mapEngine == null) {
            return MapLanguage.LAN_CHINESE;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return MapLanguage.LAN_CHINESE;
        }
        MapState mapState = mapCore.state;
        if (mapState.languageState == null) {
            mapState.languageState = mapState.new LanguageState();
        }
        NativeMapBridge nativeMapBridge = mapState.languageState.owner.bridge;
        if (nativeMapBridge != null && nativeMapBridge.getLanguageType() == 1) {
            return MapLanguage.LAN_ENGLISH;
        }
        return MapLanguage.LAN_CHINESE;
    }

    /**
     * Creates the OverlayState on first use, clears the native route overlay and drops the routes
     * and points that setRoutes stored.
     */
    @Override
    public final void clearRoutes() {
        if (this.mapEngine == null) {
            return;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return;
        }
        MapState mapState = mapCore.state;
        if (mapState.overlayState == null) {
            mapState.overlayState = mapState.new OverlayState();
        }
        MapState.OverlayState overlayState = mapState.overlayState;
        overlayState.owner.bridge.clearRouteOverlay();
        overlayState.routes = null;
        overlayState.points = null;
    }

    /**
     * A null language is ignored; otherwise it is stored on the language config and applied.
     */
    @Override
    public final void setLanguage(Language language) {
        if (this.mapEngine != null && this.mapEngine.languageConfig != null) {
            LanguageConfig languageConfig = this.mapEngine.languageConfig;
            if (language != null) {
                languageConfig.language = language;
                languageConfig.apply();
            }
        }
    }

    @Override
    public final IMapRenderView getRenderView() {
        return this.renderView;
    }

    /**
     * Fits the elements of the given providers inside the padding (left i, right i2, top i3,
     * bottom i4). The element renderer reports scale and center to an AnimateCallback, which
     * applies them with or without animation. Returns −1 for a null or empty list, or when the
     * padding exceeds the view, or the screen before measurement.
     */
    private int showElements(List<MapElementProvider> list, int i, int i2, int i3, int i4, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        MapElementRenderer mapElementRenderer = (MapElementRenderer) this.mapEngine.mapCore.getElementRenderer();
        if (list != null && !list.isEmpty()) {
            List elements = new ArrayList<>();
            for (MapElementProvider mapElementProvider : list) {
                if (mapElementProvider != null && mapElementProvider.getMapElements() != null) {
                    elements.addAll(mapElementProvider.getMapElements());
                }
            }
            if (this.mapEngine.width != 0 && this.mapEngine.height != 0) {
                if (i + i2 <= this.mapEngine.width && i3 + i4 <= this.mapEngine.height) {
                    mapElementRenderer.fitElements(elements, null, new Rect(i, i3, i2, i4), new AnimateCallback(this, z, cancelableCallback, j));
                    return 0;
                }
                return -1;
            }
            int screenWidth = ScreenUtils.getScreenWidth(this.context);
            int screenHeight = ScreenUtils.getScreenHeight(this.context);
            if (i + i2 <= screenWidth && i3 + i4 <= screenHeight) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Applies an update at once by dispatching on params.type to the private helpers with
     * animation off. Returns −1 for a null update or null params. Fit types 9 to 11 and element
     * type 13 return their helper's code; every other type, including unknown ones, returns 0.
     */
    @Override
    public final int moveCamera(CameraUpdate cameraUpdate) {
        if (cameraUpdate == null) {
            return -1;
        }
        CameraUpdateParams params = cameraUpdate.getParams();
        if (params == null) {
            return -1;
        }
        switch (params.type) {
            case 0:
                zoomIn(false, 0L, null);
                break;
            case 1:
                zoomOut(false, 0L, null);
                break;
            case 2:
                scrollBy(params.scrollX, params.scrollY, false, 0L, null);
                break;
            case 3:
                zoomTo(params.zoom, false, 0L, null);
                break;
            case 4:
                zoomBy(params.zoomAmount, false, 0L, null);
                break;
            case 5:
                {
                    float amount = params.focusZoomAmount;
                    Point focus = params.focusPoint;
                    zoomAround(amount, focus.x, focus.y, false, 0L, null);
                    break;
                }
            case 6:
                moveCameraTo(params.cameraPosition, false, 0L, null);
                break;
            case 7:
                {
                    LatLng target = params.target;
                    animateToLatLng(target.latitude, target.longitude, false, 0L, null);
                    break;
                }
            case 8:
                {
                    LatLng target = params.zoomTarget;
                    animateToLatLngZoom(target.latitude, target.longitude, params.zoomLevel, false, 0L, null);
                    break;
                }
            case 9:
                return fitBounds(params.bounds, params.padding, false, 0L, null);
            case 10:
                {
                    LatLngBounds bounds = params.paddingBounds;
                    int padding = params.uniformPadding;
                    return fitBounds(bounds, padding, padding, padding, padding, false, 0L, null);
                }
            case 11:
                return fitBounds(params.paddingBounds, params.paddingLeft, params.paddingRight, params.paddingTop, params.paddingBottom, false, 0L, null);
            case 12:
                rotateAndTilt(params.bearing, params.tilt, false, 0L, null);
                break;
            case 13:
                return showElements(params.elementProviders, params.paddingLeft, params.paddingRight, params.paddingTop, params.paddingBottom, false, 0L, null);
            default:
                break;
        }
        return 0;
    }

    /**
     * Same dispatch as moveCamera(CameraUpdate), with animation on and the duration and callback
     * passed through. A negative duration is treated as 0.
     */
    @Override
    public final int animateCamera(CameraUpdate cameraUpdate, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (cameraUpdate == null) {
            return -1;
        }
        CameraUpdateParams params = cameraUpdate.getParams();
        if (params == null) {
            return -1;
        }
        if (j < 0L) {
            j = 0L;
        }
        switch (params.type) {
            case 0:
                zoomIn(true, j, cancelableCallback);
                break;
            case 1:
                zoomOut(true, j, cancelableCallback);
                break;
            case 2:
                scrollBy(params.scrollX, params.scrollY, true, j, cancelableCallback);
                break;
            case 3:
                zoomTo(params.zoom, true, j, cancelableCallback);
                break;
            case 4:
                zoomBy(params.zoomAmount, true, j, cancelableCallback);
                break;
            case 5:
                {
                    float amount = params.focusZoomAmount;
                    Point focus = params.focusPoint;
                    zoomAround(amount, focus.x, focus.y, true, j, cancelableCallback);
                    break;
                }
            case 6:
                moveCameraTo(params.cameraPosition, true, j, cancelableCallback);
                break;
            case 7:
                {
                    LatLng target = params.target;
                    animateToLatLng(target.latitude, target.longitude, true, j, cancelableCallback);
                    break;
                }
            case 8:
                {
                    LatLng target = params.zoomTarget;
                    animateToLatLngZoom(target.latitude, target.longitude, params.zoomLevel, true, j, cancelableCallback);
                    break;
                }
            case 9:
                return fitBounds(params.bounds, params.padding, true, j, cancelableCallback);
            case 10:
                {
                    LatLngBounds bounds = params.paddingBounds;
                    int padding = params.uniformPadding;
                    return fitBounds(bounds, padding, padding, padding, padding, true, j, cancelableCallback);
                }
            case 11:
                return fitBounds(params.paddingBounds, params.paddingLeft, params.paddingRight, params.paddingTop, params.paddingBottom, true, j, cancelableCallback);
            case 12:
                rotateAndTilt(params.bearing, params.tilt, true, j, cancelableCallback);
                break;
            case 13:
                return showElements(params.elementProviders, params.paddingLeft, params.paddingRight, params.paddingTop, params.paddingBottom, true, j, cancelableCallback);
            default:
                break;
        }
        return 0;
    }

    @Override
    public final void addGestureListener(TencentMapGestureListener tencentMapGestureListener) {
        if (this.mapEngine == null) {
            return;
        }
        this.mapEngine.addGestureListener(tencentMapGestureListener);
    }

    @Override
    public final void removeGestureListener(TencentMapGestureListener tencentMapGestureListener) {
        if (this.mapEngine == null) {
            return;
        }
        this.mapEngine.removeGestureListener(tencentMapGestureListener);
    }

    /**
     * Both ratios are clamped to [0, 1] and converted to pixels of the current view size, so 0.5
     * on a 1080-wide view gives 540. The pixels go to the engine and the ratios are stored as
     * well.
     */
    @Override
    public final void setNaviCenterProportion(float f, float f2) {
        if (this.mapEngine == null) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        } else if (f > 1.0f) {
            f = 1.0f;
        }
        if (f2 < 0.0f) {
            f2 = 0.0f;
        } else if (f2 > 1.0f) {
            f2 = 1.0f;
        }
        int x = (int) (this.mapEngine.width * f);
        int y = (int) (this.mapEngine.height * f2);
        this.mapEngine.setNaviCenter(x, y);
        this.mapEngine.naviCenterRatioX = f;
        this.mapEngine.naviCenterRatioY = f2;
    }

    /**
     * Same clamping and conversion as setNaviCenterProportion, applied to the screen center.
     */
    @Override
    public final void setScreenCenterProportion(float f, float f2) {
        if (this.mapEngine == null) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        } else if (f > 1.0f) {
            f = 1.0f;
        }
        if (f2 < 0.0f) {
            f2 = 0.0f;
        } else if (f2 > 1.0f) {
            f2 = 1.0f;
        }
        int x = (int) (this.mapEngine.width * f);
        int y = (int) (this.mapEngine.height * f2);
        this.mapEngine.setScreenCenter(x, y);
        this.mapEngine.screenCenterRatioX = f;
        this.mapEngine.screenCenterRatioY = f2;
    }

    /**
     * Moves the camera center to the given proportion through the render controller. It also sets
     * cameraAnimating, which from then on makes computeZoomAndCenter add the padding and
     * screen-offset correction.
     */
    @Override
    public final void setCameraCenterProportion(float f, float f2, boolean z) {
        if (this.mapEngine == null) {
            return;
        }
        this.cameraAnimating = true;
        this.mapEngine.mapCore.state.renderController.setCameraCenter(f, f2, z);
    }

    /**
     * The mode is stored on the engine even when the core is missing; the core gets it only when
     * present, followed by a render request.
     */
    @Override
    public final void setRenderMode(int i) {
        if (this.mapEngine == null) {
            return;
        }
        this.mapEngine.renderMode = i;
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return;
        }
        mapCore.setRenderMode(i);
        mapCore.state.requestRender();
    }

    @Override
    public final void setTiltEnabled(boolean z) {
        if (this.mapEngine != null && this.mapEngine.mapCore != null) {
            MapCore mapCore = this.mapEngine.mapCore;
            mapCore.tiltEnabled = z;
            mapCore.state.setTiltEnabled(z);
        }
    }

    /**
     * The BuildingState is created on first use from the data source's config; with no data source
     * the call does nothing.
     */
    @Override
    public final void setIndoorActive(boolean z) {
        if (this.mapEngine == null) {
            return;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return;
        }
        MapState mapState = mapCore.state;
        DataSource dataSource = mapState.dataSource;
        if (dataSource != null) {
            if (mapState.buildingState == null) {
                mapState.buildingState = new BuildingStateImpl(mapState, dataSource.getConfig());
            }
            mapState.buildingState.setEnabled(z);
        }
    }

    /**
     * true adds the engine's tile layer. false removes the tile overlay held by the overlay
     * wrapper and forgets it, so hasCustomTiles then returns false.
     */
    @Override
    public final void setTileLayerEnabled(boolean z) {
        if (this.mapEngine == null) {
            return;
        }
        if (z) {
            this.mapEngine.addTileLayer();
            return;
        }
        OverlayWrapper overlayWrapper = this.mapEngine.overlayWrapper;
        if (overlayWrapper != null) {
            TileOverlay tileOverlay = overlayWrapper.tileOverlay;
            if (tileOverlay != null) {
                tileOverlay.remove();
                overlayWrapper.tileOverlay = null;
            }
        }
    }

    /**
     * Fits bounds with the same padding i on every side. With a measured view it fits now and
     * leaves bearing and tilt as they are; a negative code from computeZoomAndCenter is returned
     * as it is. Otherwise the request is stored on the engine for a PendingMove, and −1 is
     * returned if twice the padding plus the setPadding padding exceeds the screen.
     */
    private int fitBounds(LatLngBounds latLngBounds, int i, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (latLngBounds == null) {
            return -1;
        }
        if (latLngBounds.northeast != null && latLngBounds.southwest != null) {
            if (this.mapEngine.width != 0 && this.mapEngine.height != 0) {
                // Clearing pendingTask discards any earlier deferred fit.
                this.mapEngine.pendingTask = null;
                GeoPoint geoPoint = new GeoPoint();
                float computeZoomAndCenter = computeZoomAndCenter(i, i, i, i, latLngBounds.southwest, latLngBounds.northeast, geoPoint);
                if (computeZoomAndCenter < 0.0f) {
                    return (int) computeZoomAndCenter;
                }
                int latitudeE6 = geoPoint.getLatitudeE6();
                int longitudeE6 = geoPoint.getLongitudeE6();
                // The jump sets the center first, then zoomTo turns the zoom into a scale.
                if (!z) {
                    this.mapEngine.mapCore.setCenter(latitudeE6, longitudeE6);
                    zoomTo(computeZoomAndCenter, false, j, null);
                } else {
                    CameraAnimator cameraAnimator = new CameraAnimator();
                    cameraAnimator.setTargetLatLng(latitudeE6, longitudeE6);
                    cameraAnimator.setTargetZoom(computeZoomAndCenter);
                    cameraAnimator.host = this.cameraProvider;
                    cameraAnimator.callback = cancelableCallback;
                    cameraAnimator.setDuration(j);
                    this.mapEngine.mapCore.animate(cameraAnimator);
                }
                return 0;
            }
            // Deferred request: the bounds, paddings and callback are kept on the engine, and the
            // task chosen by z decides whether PendingMove animates.
            this.mapEngine.pendingSouthwest = latLngBounds.southwest;
            this.mapEngine.pendingNortheast = latLngBounds.northeast;
            this.mapEngine.pendingPadding = i;
            this.mapEngine.pendingPaddingLeft = i;
            this.mapEngine.pendingPaddingRight = i;
            this.mapEngine.pendingPaddingTop = i;
            this.mapEngine.pendingPaddingBottom = i;
            // true tells PendingMove to keep bearing and tilt, matching the immediate path above.
            this.pendingKeepsOrientation = true;
            this.mapEngine.pendingCallback = cancelableCallback;
            if (z) {
                this.mapEngine.pendingTask = this.animateCallback;
            } else {
                this.mapEngine.pendingTask = this.moveCallback;
            }
            int screenWidth = ScreenUtils.getScreenWidth(this.context);
            int screenHeight = ScreenUtils.getScreenHeight(this.context);
            // Screen check example: padding 50 with no setPadding padding needs 100 pixels across
            // and 100 down.
            int doublePadding = i * 2;
            if (this.paddingLeft + doublePadding + this.paddingRight <= screenWidth && doublePadding + this.paddingTop + this.paddingBottom <= screenHeight) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Same as the one-padding form with left i, right i2, top i3, bottom i4, except that bearing
     * and tilt are reset to 0 on both the immediate and the deferred path.
     */
    private int fitBounds(LatLngBounds latLngBounds, int i, int i2, int i3, int i4, boolean z, long j, TencentMap.CancelableCallback cancelableCallback) {
        if (latLngBounds == null) {
            return -1;
        }
        if (latLngBounds.northeast != null && latLngBounds.southwest != null) {
            if (this.mapEngine.width != 0 && this.mapEngine.height != 0) {
                this.mapEngine.pendingTask = null;
                GeoPoint geoPoint = new GeoPoint();
                float computeZoomAndCenter = computeZoomAndCenter(i, i2, i3, i4, latLngBounds.southwest, latLngBounds.northeast, geoPoint);
                if (computeZoomAndCenter < 0.0f) {
                    return (int) computeZoomAndCenter;
                }
                int latitudeE6 = geoPoint.getLatitudeE6();
                int longitudeE6 = geoPoint.getLongitudeE6();
                // Center and zoom are set before rotation and tilt are cleared.
                if (!z) {
                    this.mapEngine.mapCore.setCenter(latitudeE6, longitudeE6);
                    zoomTo(computeZoomAndCenter, false, j, null);
                    this.mapEngine.mapCore.setRotate(0.0f);
                    this.mapEngine.mapCore.setSkew(0.0f);
                } else {
                    CameraAnimator cameraAnimator = new CameraAnimator();
                    cameraAnimator.setTargetBearing(0.0f);
                    cameraAnimator.setTargetTilt(0.0f);
                    cameraAnimator.setTargetLatLng(latitudeE6, longitudeE6);
                    cameraAnimator.setTargetZoom(computeZoomAndCenter);
                    cameraAnimator.host = this.cameraProvider;
                    cameraAnimator.callback = cancelableCallback;
                    cameraAnimator.setDuration(j);
                    this.mapEngine.mapCore.animate(cameraAnimator);
                }
                return 0;
            }
            this.mapEngine.pendingSouthwest = latLngBounds.southwest;
            this.mapEngine.pendingNortheast = latLngBounds.northeast;
            this.mapEngine.pendingPaddingLeft = i;
            this.mapEngine.pendingPaddingRight = i2;
            this.mapEngine.pendingPaddingTop = i3;
            this.mapEngine.pendingPaddingBottom = i4;
            this.pendingKeepsOrientation = false;
            this.mapEngine.pendingCallback = cancelableCallback;
            if (z) {
                this.mapEngine.pendingTask = this.animateCallback;
            } else {
                this.mapEngine.pendingTask = this.moveCallback;
            }
            int screenWidth = ScreenUtils.getScreenWidth(this.context);
            int screenHeight = ScreenUtils.getScreenHeight(this.context);
            if (i + i2 + this.paddingLeft + this.paddingRight <= screenWidth && i3 + i4 + this.paddingTop + this.paddingBottom <= screenHeight) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * A null bounds clears the restriction. Otherwise the box goes to native code as west, south,
     * east, north, with the view rectangle (0, 0, viewWidth, viewHeight) and mode i. Nothing
     * happens without a bridge.
     */
    @Override
    public final void setRestrictBounds(LatLngBounds latLngBounds, int i) {
        if (this.mapEngine != null && this.mapEngine.mapCore != null) {
            MapState mapState = this.mapEngine.mapCore.state;
            if (mapState != null) {
                NativeMapBridge nativeMapBridge = mapState.bridge;
                if (nativeMapBridge != null) {
                    if (latLngBounds == null) {
                        nativeMapBridge.setRestrictBounds(null, null, 0);
                        return;
                    }
                    nativeMapBridge.setRestrictBounds(new double[]{latLngBounds.getLonWest(), latLngBounds.getLatSouth(), latLngBounds.getLonEast(),
                            latLngBounds.getLatNorth()}, new double[]{0.0d, 0.0d, mapState.viewWidth, mapState.viewHeight}, i);
                }
            }
        }
    }

    @Override
    public final void setCustomConfig(String str, String str2) {
        if (this.mapEngine != null && this.mapEngine.mapCore != null) {
            MapCore mapCore = this.mapEngine.mapCore;
            if (mapCore != null) {
                mapCore.setCustomConfig(str, str2);
            }
        }
    }

    /**
     * Passes the file path to native code inside the begin/end bracket when the handle is
     * non-zero. It then requests a render whenever the core exists, even if there is no bridge.
     */
    @Override
    public final void loadKmlFile(String str) {
        if (this.mapEngine == null) {
            return;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return;
        }
        NativeMapBridge nativeMapBridge = mapCore.state.bridge;
        if (nativeMapBridge != null) {
            try {
                nativeMapBridge.beginNativeCall();
                if (nativeMapBridge.nativeHandle != 0L) {
                    synchronized (nativeMapBridge) {
                        nativeMapBridge.nativeInterface.nativeMapLoadKMLFile(nativeMapBridge.nativeHandle, str);
                    }
                }
            } finally {
                nativeMapBridge.endNativeCall();
            }
        }
        mapCore.state.requestRender();
    }

    @Override
    public final void setOnCompassClickedListener(TencentMap.OnCompassClickedListener onCompassClickedListener) {
        if (this.mapEngine != null) {
            this.mapEngine.compassClickedListener = onCompassClickedListener;
        }
    }

    @Override
    public final void setOnMapClickListener(TencentMap.OnMapClickListener onMapClickListener) {
        this.mapEngine.mapClickListener = onMapClickListener;
    }

    @Override
    public final void setOnMapLongClickListener(TencentMap.OnMapLongClickListener onMapLongClickListener) {
        this.mapEngine.mapLongClickListener = onMapLongClickListener;
    }

    @Override
    public final void setOnCameraChangeListener(TencentMap.OnCameraChangeListener onCameraChangeListener) {
        if (this.mapEngine == null) {
            return;
        }
        this.mapEngine.cameraChangeListener = onCameraChangeListener;
    }

    @Override
    public final void setInnerCameraChangeListener(TencentMap.OnCameraChangeListener onCameraChangeListener) {
        if (this.mapEngine == null) {
            return;
        }
        this.mapEngine.innerCameraChangeListener = onCameraChangeListener;
    }

    @Override
    public final void setOnMapLoadedCallback(TencentMap.OnMapLoadedCallback onMapLoadedCallback) {
        this.mapEngine.mapLoadedCallback = onMapLoadedCallback;
    }

    @Override
    public final void setIndoorMaskEnabled(boolean z) {
        if (this.mapEngine != null && this.mapEngine.indoorState != null) {
            this.mapEngine.indoorState.setMaskEnabled(z);
        }
    }

    /**
     * Converts the points to GeoPoints, keeps routes and points on the OverlayState (created on
     * first use) and hands both to the native route overlay; clearRoutes undoes this.
     */
    @Override
    public final void setRoutes(List<RouteElement> list, List<LatLng> list2) {
        if (this.mapEngine == null) {
            return;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return;
        }
        List<GeoPoint> geoPoints = CoordinateConverter.toGeoPoints(list2);
        MapState mapState = mapCore.state;
        if (mapState.overlayState == null) {
            mapState.overlayState = mapState.new OverlayState();
        }
        MapState.OverlayState overlayState = mapState.overlayState;
        overlayState.routes = list;
        overlayState.points = geoPoints;
        overlayState.owner.bridge.setRouteOverlay(list, geoPoints);
    }

    @Override
    public final void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        this.mapEngine.markerClickListener = onMarkerClickListener;
    }

    @Override
    public final void setOnInfoWindowClickListener(TencentMap.OnInfoWindowClickListener onInfoWindowClickListener) {
        this.mapEngine.infoWindowClickListener = onInfoWindowClickListener;
    }

    @Override
    public final void setOnIndoorStateChangeListener(TencentMap.OnIndoorStateChangeListener onIndoorStateChangeListener) {
        this.mapEngine.setIndoorStateChangeListener(onIndoorStateChangeListener);
    }

    /**
     * Posts the floor index to the task queue of the indoor core's bridge. Nothing happens unless
     * the engine, indoor state, core, bridge, a non-zero handle and the bridge's map state all
     * exist.
     */
    @Override
    public final void setIndoorFloor(int i) {
        if (this.mapEngine != null && this.mapEngine.indoorState != null) {
            MapCore indoorCore = this.mapEngine.indoorState.mapCore;
            if (indoorCore != null) {
                NativeMapBridge nativeMapBridge = indoorCore.state.bridge;
                if (nativeMapBridge != null && 0L != nativeMapBridge.nativeHandle) {
                    MapState mapState = nativeMapBridge.mapState;
                    if (mapState != null) {
                        mapState.postTask(new NativeMapBridge.IndoorFloorTask(nativeMapBridge, i));
                    }
                }
            }
        }
    }

    /**
     * Index of the active level in the current indoor building, or −1 when no building is known.
     */
    @Override
    public final int getActiveFloor() {
        if (this.mapEngine != null && this.mapEngine.indoorState != null) {
            IndoorBuilding building = this.mapEngine.indoorState.building;
            if (building == null) {
                return -1;
            }
            return building.getActiveLevelIndex();
        }
        return -1;
    }

    /**
     * Level names in level order; null when there is no building or it has no levels.
     */
    @Override
    public final String[] getFloorNames() {
        MapEngine2 engine = this.mapEngine;
        String[] strArr = null;
        if (engine != null && this.mapEngine.indoorState != null) {
            IndoorState indoorState = this.mapEngine.indoorState;
            IndoorBuilding building = indoorState.building;
            if (building != null && building.getLevels() != null && !indoorState.building.getLevels().isEmpty()) {
                List<IndoorLevel> levels = indoorState.building.getLevels();
                strArr = new String[levels.size()];
                for (int i = 0; i < levels.size(); i++) {
                    strArr[i] = levels.get(i).getName();
                }
            }
        }
        return strArr;
    }

    @Override
    public final void setOnMapPoiClickListener(TencentMap.OnMapPoiClickListener onMapPoiClickListener) {
        this.mapEngine.poiClickListener = onMapPoiClickListener;
    }

    @Override
    public final IndoorBuilding getIndoorBuilding() {
        if (this.mapEngine != null && this.mapEngine.indoorState != null) {
            return this.mapEngine.indoorState.building;
        }
        return null;
    }

    @Override
    public final boolean isIndoorActive() {
        if (this.mapEngine == null) {
            return false;
        }
        MapCore mapCore = this.mapEngine.mapCore;
        if (mapCore == null) {
            return false;
        }
        BuildingState buildingState = mapCore.state.buildingState;
        if (buildingState == null) {
            return false;
        }
        return buildingState.isEnabled();
    }

    /**
     * A null input gives null and a missing bridge gives an empty string; otherwise the bridge
     * looks up the city name.
     */
    @Override
    public final String getCityName(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        GeoPoint geoPoint = CoordinateConverter.toGeoPoint(latLng);
        NativeMapBridge nativeMapBridge = this.mapEngine.mapCore.state.bridge;
        if (nativeMapBridge == null) {
            return "";
        }
        return nativeMapBridge.getCityName(geoPoint);
    }

    @Override
    public final TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) {
        TileOverlayManager manager = this.tileOverlayManager;
        if (manager == null) {
            return null;
        }
        return manager.addTileOverlay(tileOverlayOptions);
    }

    /**
     * Creates a tile overlay for a custom layer. Its disk cache directory is "custom_layer_" plus
     * a hash of the layer id, so each id gets its own cache. When the layer's info is known, it
     * supplies the tile provider and version info. Returns null without a custom layer manager or
     * tile overlay manager.
     */
    @Override
    public final CustomLayer addCustomLayer(CustomLayerOptions customLayerOptions) {
        CustomLayerManager manager = this.customLayerProvider;
        if (manager != null && this.tileOverlayManager != null) {
            TileOverlayManager overlayManager = manager.tileOverlayManager;
            if (overlayManager != null) {
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.diskCacheDir("custom_layer_" + HashUtils.hash(customLayerOptions.getLayerId()));
                CustomLayerInfo layerInfo = manager.getLayerInfo(customLayerOptions.getLayerId());
                if (layerInfo != null) {
                    tileOverlayOptions.tileProvider(new CustomLayerManager.LayerTileProvider(manager, layerInfo));
                    tileOverlayOptions.versionInfo(layerInfo.versionInfo);
                }
                TileLayer tileLayer = overlayManager.createTileOverlay(tileOverlayOptions);
                // The info is fetched again after creation. A dirty layer clears its cache and
                // resets the flag, so the cache is cleared once per marking, and then the level
                // range is applied.
                CustomLayerInfo currentInfo = manager.getLayerInfo(customLayerOptions.getLayerId());
                if (tileLayer != null && currentInfo != null) {
                    if (currentInfo.dirty) {
                        tileLayer.clearCache();
                        currentInfo.dirty = false;
                    }
                    tileLayer.setLevelRange(currentInfo.minLevel, currentInfo.maxLevel);
                }
                // The usage counter counts every call that reaches this point.
                manager.tileOverlayManager.engine.reportManager.getUsageStats().customLayerCount++;
                return new CustomLayer(tileLayer);
            }
        }
        return null;
    }

    @Override
    public final boolean hasCustomTiles() {
        if (this.mapEngine == null) {
            return false;
        }
        OverlayWrapper overlayWrapper = this.mapEngine.overlayWrapper;
        return overlayWrapper != null && overlayWrapper.tileOverlay != null;
    }

    /**
     * Builds a JSON debug string with the config version, the screen resolution as
     * "{width,height}" (e.g. "{1080,2340}"), density, native render status and error, and the SDK
     * version. Returns null when the context or engine is missing or JSON building fails.
     */
    @Override
    public final String getDebugInfo() {
        if (this.context != null && this.mapEngine != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                // The keyed store is used when a subKey is set, otherwise the global store.
                jSONObject.put("cfgVer", (!StringUtils.isEmpty(this.subKey) ? KeyedConfigStore.getStore(this.context, this.subKey) : ConfigStoreFactory.getStore(this.context)).getConfigVersion());
                StringBuilder stringBuilder = new StringBuilder("{");
                stringBuilder.append(ScreenUtils.getScreenWidth(this.context));
                stringBuilder.append(",");
                stringBuilder.append(ScreenUtils.getScreenHeight(this.context));
                stringBuilder.append("}");
                jSONObject.put("resolution", stringBuilder.toString());
                jSONObject.put("density", this.density);
                MapCore mapCore = this.mapEngine.mapCore;
                String renderStatus;
                MapState mapState;
                if (mapCore.state != null && (mapState = mapCore.state).bridge != null) {
                    renderStatus = mapState.bridge.getRenderStatus();
                } else {
                    renderStatus = null;
                }
                // org.json drops a key whose value is null, so a missing bridge leaves out
                // renderStatus and renderError.
                jSONObject.put("renderStatus", renderStatus);
                MapCore errorCore = this.mapEngine.mapCore;
                String renderError;
                MapState errorState;
                if (errorCore.state != null && (errorState = errorCore.state).bridge != null) {
                    renderError = errorState.bridge.getRenderError();
                } else {
                    renderError = null;
                }
                jSONObject.put("renderError", renderError);
                jSONObject.put("sdkver", "4.3.2");
                return jSONObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public final int getMapMode() {
        return this.mapType;
    }

    /**
     * Accepts only 1000, 1011 and 1008; other values are ignored. mapType records the request, but
     * 1000 applies lastMapType instead, the last value given to setMapStyle (−1 if none),
     * translated to an engine style by the mapper.
     */
    @Override
    public final void setMapType(int i) {
        if (i != 1000 && i != 1011 && i != 1008) {
            return;
        }
        this.mapType = i;
        if (i == 1000) {
            i = this.lastMapType;
        }
        MapTypeMapper mapper = this.mapTypeMapper;
        int mapStyle = mapper != null ? mapper.toEngineStyle(i) : i;
        this.mapEngine.mapCore.setMapStyle(mapStyle);
    }

    /**
     * Always remembers the style in lastMapType. It is applied only if it differs from the current
     * type and the current type is neither 1011 nor 1008. In those two modes the style waits until
     * setMapType(1000) applies lastMapType.
     */
    @Override
    public final void setMapStyle(int i) {
        int currentType = getMapType();
        this.lastMapType = i;
        if (i != currentType && currentType != 1011 && currentType != 1008) {
            MapTypeMapper mapper = this.mapTypeMapper;
            int mapStyle = mapper != null ? mapper.toEngineStyle(i) : i;
            this.mapEngine.mapCore.setMapStyle(mapStyle);
            CoordinateConverter.onMapStyleChanged();
        }
    }
}
