// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Where the map engine gets its map data and configuration.
package com.tencent.map.sdk.overlay;

public class DataSource {

    public final EngineConfig config = EngineConfig.getInstance();

    public EngineConfig getConfig() {
        return config;
    }
}
