// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The render engine's configuration.
package com.tencent.map.sdk.overlay;

public class EngineConfig {

    private static final EngineConfig instance = new EngineConfig();

    public static EngineConfig getInstance() {
        return instance;
    }
}
