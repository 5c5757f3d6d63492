/*
 * Reports each map refresh to the main handler as message 1, the camera-stopped branch of
 * MapMessageHandler.
 */
package com.tencent.map.sdk.overlay;

import android.os.Handler;

public final class MapRefreshListener implements RefreshCallback {
    public MapEngine2 map;

    public MapRefreshListener(final MapEngine2 engine) {
        map = engine;
    }

    @Override
    public final void onRefreshed() {
        if (null != map) {
            Handler handler = map.mainHandler;
            if (null != handler) {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
