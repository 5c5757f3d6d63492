// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// What changed in the map's layer state, with the code the engine reports it by.
package com.tencent.map.sdk.overlay;

public enum LayerState {
    UNCHANGED(0),
    CHANGED(1);

    public final int code;

    LayerState(int code) {
        this.code = code;
    }
}
