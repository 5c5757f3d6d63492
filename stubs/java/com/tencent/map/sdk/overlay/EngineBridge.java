// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The bridge to the native engine; with no native engine its handle stays 0 and its calls do nothing.
package com.tencent.map.sdk.overlay;

import java.util.concurrent.locks.ReentrantLock;

public class EngineBridge {

    /** The engine's JNI calls; there is no native engine behind them. */
    public static class Jni {
        public void nativeBringElementAbove(long handle, int elementId, int referenceId) {
        }
    }

    private final ReentrantLock lock = new ReentrantLock();
    public final Jni jni = new Jni();
    public long handle;

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }
}
