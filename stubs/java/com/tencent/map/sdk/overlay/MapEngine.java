// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The engine behind a map: its native engine and the renderer state that redraws.
package com.tencent.map.sdk.overlay;

public class MapEngine {

    /** The engine's renderer state. */
    public static class EngineState {
        public final GlRenderer renderer = new GlRenderer();
    }

    public final EngineState engineState = new EngineState();
    public final NativeMapEngine nativeEngine = new NativeMapEngine();

    public EngineState getEngineState() {
        return engineState;
    }

    public NativeMapEngine getNativeEngine() {
        return nativeEngine;
    }
}
