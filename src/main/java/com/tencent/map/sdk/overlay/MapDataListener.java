/*
 * Reacts to map data changes by re-applying the core's current state and posting message 0, which
 * the main handler treats as "camera changing".
 */
package com.tencent.map.sdk.overlay;

import android.os.Handler;

/**
 * @Description 地图数据监听器
 */
public final class MapDataListener implements MapDataObserver {
    public MapEngine2 map;

    public MapDataListener(final MapEngine2 engine) {
        map = engine;
    }

    @Override
    public final void onMapDataChanged(MapData mapEvent) {
        if (null == map) {
            return;
        }
        if (null != mapEvent) {
            // State is re-applied only for a non-null event, but the message is posted in either
            // case.
            map.applyState(map.mapCore.getCurrentState());
        }
        Handler handler = map.mainHandler;
        if (null != handler) {
            handler.sendEmptyMessage(0);
        }
    }
}
