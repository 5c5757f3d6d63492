// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// What the SDK knows of a custom layer: its version, zoom range and whether its cached tiles are stale.
package com.tencent.map.sdk.overlay;

public class CustomLayerInfo {

    public final String layerId;
    public String versionInfo;
    public boolean dirty;
    public int minLevel;
    public int maxLevel = 20;

    public CustomLayerInfo(String layerId) {
        this.layerId = layerId;
    }
}
