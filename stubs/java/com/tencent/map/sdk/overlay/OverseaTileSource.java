// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Where the overseas raster tiles come from.
package com.tencent.map.sdk.overlay;

public class OverseaTileSource {

    public final String name;

    public OverseaTileSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
