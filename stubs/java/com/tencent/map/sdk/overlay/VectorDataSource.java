// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The vector map data of a map engine, for a sub key.
package com.tencent.map.sdk.overlay;

public class VectorDataSource extends DataSource {

    public final MapEngine2 engine;
    public final String subKey;

    public VectorDataSource(MapEngine2 engine, String subKey) {
        this.engine = engine;
        this.subKey = subKey;
    }
}
