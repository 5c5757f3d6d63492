// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The state of the 3D/indoor buildings layer of a map state.
package com.tencent.map.sdk.overlay;

public class BuildingStateImpl extends BuildingState {

    public final MapState mapState;
    public final EngineConfig config;

    public BuildingStateImpl(MapState mapState, EngineConfig config) {
        this.mapState = mapState;
        this.config = config;
    }
}
