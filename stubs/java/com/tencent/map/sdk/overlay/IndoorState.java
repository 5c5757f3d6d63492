// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The indoor map state of an engine: the building in focus, whether high zoom levels are allowed and the indoor mask.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;

public class IndoorState {

    public final MapCore mapCore;
    public IndoorBuilding building;
    public boolean highZoomSupported;
    public boolean maskEnabled;

    public IndoorState(MapCore mapCore) {
        this.mapCore = mapCore;
    }

    public void setMaskEnabled(boolean enabled) {
        maskEnabled = enabled;
    }
}
