/*
 * Relays indoor building events to the map engine first and then to the engine's optional user
 * listener. Each method returns false only when no engine is attached, and true otherwise.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;

public final class IndoorStateListener implements TencentMap.OnIndoorStateChangeListener {
    public MapEngine2 map;

    public IndoorStateListener(final MapEngine2 engine) {
        map = engine;
    }

    @Override
    public final boolean onIndoorBuildingDeactivated() {
        if (null == map) {
            return false;
        }
        // The engine updates its own indoor state before the user listener is told.
        map.onIndoorBuildingDeactivated();
        TencentMap.OnIndoorStateChangeListener listener = map.indoorStateChangeListener;
        if (null != listener) {
            listener.onIndoorBuildingDeactivated();
        }
        return true;
    }

    @Override
    public final boolean onIndoorBuildingFocused() {
        if (null == map) {
            return false;
        }
        map.onIndoorBuildingFocused();
        TencentMap.OnIndoorStateChangeListener listener = map.indoorStateChangeListener;
        if (null != listener) {
            listener.onIndoorBuildingFocused();
        }
        return true;
    }

    @Override
    public final boolean onIndoorLevelActivated(final IndoorBuilding building) {
        if (null == map) {
            return false;
        }
        map.onIndoorLevelActivated(building);
        TencentMap.OnIndoorStateChangeListener listener = map.indoorStateChangeListener;
        if (null != listener) {
            listener.onIndoorLevelActivated(building);
        }
        return true;
    }
}
