/*
 * Processes map messages on the main thread. Message 0 marks the camera as moving. Message 1 marks
 * it as stopped and may finish the change, and the first message 2 fires the map-loaded callback.
 * After every message that has a camera position, it re-evaluates the overseas raster tile
 * overlay. Below zoom 7, without authorisation, or when the screen bounds match the stored "china"
 * boundary, the overlay is removed. Otherwise it syncs dark mode and attaches the overlay if none
 * is present. Finally it pushes the current theme and map type to the external surface host.
 */
package com.tencent.map.sdk.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

/**
 * @Description 消息处理器
 */
public final class MapMessageHandler extends Handler {
    public final MapEngine2 map;

    public MapMessageHandler(final MapEngine2 engine) {
        // Binding to the main looper makes every callback below run on the UI thread.
        super(Looper.getMainLooper());
        map = engine;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (null == map) {
            return;
        }
        // Without a camera position the whole message is dropped, including the overseas and
        // external surface updates.
        CameraPosition status = map.getCameraPosition();
        if (null == status) {
            return;
        }
        // 第一次载入加载完成回调
        if (!map.mapLoaded && msg.what == 2) {
            if (null != map.mapLoadedCallback) {
                map.mapLoadedCallback.onMapLoaded();
            }
            map.mapLoaded = true;
        }

        // Sent by MapDataListener on data changes.
        if (msg.what == 0) {
            map.cameraStopped = false;
            map.cameraChanging = true;
            map.onCameraChange(status);
        } else if (msg.what == 1) {
            map.cameraStopped = true;
            // The change is finished here only with no finger down; otherwise GestureListener.onUp
            // finishes it when the last finger lifts.
            if (map.cameraStopped && map.touchCount == 0) {
                map.cameraChanging = false;
                map.onCameraChangeFinished(status);
            }
            if (null != map.gestureListenerList && map.gesturesEnabled) {
                map.gestureListenerList.onMapStable();
            }
            // Building state is refreshed only when it reports itself dirty.
            MapState mapState = map.mapCore.state;
            final BuildingState buildingState = mapState.buildingState;
            if (null != buildingState) {
                if (buildingState.isDirty()) {
                    buildingState.refresh();
                }
            }
        }

        // 查检海外
        final LanguageConfig config = map.languageConfig;
        if (null != config) {
            Logger.info("tag-oversea", "检查海外图状态");
            final RenderMapDelegate delegate = config.map;
            if (null != delegate) {
                final MapCore mapState = delegate.mapCore;
                if (null != mapState) {
                    // Overseas tiles are used only from zoom level 7 upward.
                    if (mapState.getZoomLevel() < 7) {
                        config.clearOverseaOverlay();
                        Logger.info("tag-oversea", "级别无效");
                    } else {
                        Logger.info("tag-oversea", "级别有效");
                        final OverseaSettings configure = config.overseaSettings;
                        if (!configure.authorized) {
                            if (null != config.overseaOverlay) {
                                // 清除旧瓦片
                                config.clearOverseaOverlay();
                            }
                            Logger.info("tag-oversea", "权限无效");
                        } else {
                            Logger.info("tag-oversea", "权限有效");
                            // Starts as true, so unavailable screen or layer bounds also remove
                            // the overlay.
                            boolean matchFlag = true;
                            // 判定海外图边界
                            BoundaryStore.load();
                            final GeoCoordinate[] layerBounds = BoundaryStore.getBounds("china");
                            final GeoCoordinate[] bounds;
                            if (null != config.map && null != (bounds = config.map.getScreenBounds())
                                    && null != layerBounds) {
                                // A reported match means the "china" boundary applies, so overseas
                                // tiles are removed.
                                matchFlag = BoundaryStore.isWithin(bounds, layerBounds);
                            }
                            if (matchFlag) {
                                if (null != config.overseaOverlay) {
                                    // 清除旧瓦片
                                    config.clearOverseaOverlay();
                                }
                                Logger.info("tag-oversea", "边界线无效");
                            } else {
                                Logger.info("tag-oversea", "边界线有效");
                                // 判定暗色模式
                                final boolean oldNightMode = configure.darkMode;
                                // Dark mode follows the current map type; a change reloads the
                                // tile source and removes the overlay so it can be rebuilt below.
                                final boolean newNightMode = MapCore.isNightMode(delegate.mapCore.getMapType());
                                if (newNightMode != oldNightMode) {
                                    Logger.info("tag-oversea", "更新暗色模式：" + newNightMode);
                                    Logger.info("tag-oversea", "使用海外暗色模式？" + newNightMode);
                                    configure.darkMode = newNightMode;
                                    configure.loadSource("rastermap/world");
                                    config.clearOverseaOverlay();
                                }
                                // The overlay is attached only when none is present, so repeated
                                // messages do not stack overlays.
                                if (null == config.overseaOverlay) {

                                    if (null != config.map) {
                                        // 检查图源
                                        MapCore mCore = config.map.mapCore;
                                        if (null != mCore && null != mCore.state) {
                                            final OverseaTileSource tileSource =
                                                    config.overseaSettings.getTileSource();
                                            if (null != tileSource) {
                                                // 挂载海外图
                                                Logger.info("tag-oversea", "获取海外图图源：" + tileSource);
                                                final MapState mState = config.map.mapCore.state;
                                                // Buildings and landmarks are turned off while the
                                                // overseas raster layer is shown.
                                                mState.setBuildingsEnabled(false);
                                                mState.setLandmarksEnabled(false);

                                                // The overlay options and their tile provider are
                                                // built once and reused for later attachments.
                                                if (null == config.overseaOverlayOptions) {
                                                    config.overseaOverlayOptions = new TileOverlayOptions();
                                                    final OverseaTileProvider oseaProvider =
                                                            new OverseaTileProvider(tileSource,
                                                                    config.overseaOverlayOptions,
                                                                    config.tileCallback,
                                                                    config.map.mapContext);
                                                    config.overseaOverlayOptions.tileProvider(oseaProvider)
                                                            .betterQuality(false)
                                                            .zIndex(1)
                                                            .diskCacheDir(config.overseaSettings.cacheDir);

                                                    Logger.info("tag-oversea",
                                                            "海外瓦片缓存目录：" + config.overseaSettings.cacheDir);
                                                }
                                                // 添加瓦片图
                                                config.overseaOverlay =
                                                        mState.tileOverlayManager.addTileOverlay(
                                                                config.overseaOverlayOptions);
                                                Logger.info("tag-oversea", "开启海外图");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs for every message that has a camera position, keeping the external surface in step
        // with the theme and map type.
        if (null != map.extSurfaceHost) {
            final int type = map.mapCore.getMapType();
            final int theme = map.getTheme();
            map.extSurfaceHost.update(theme, type);
            final ExtSurfaceHost.Callback callback = map.extSurfaceHost.callback;
            // 调用回调
            if (null != callback) {
                ExtSurfaceHost.Callback.dispatch(callback, type);
            }
        }
    }
}
