// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The native map engine: here it keeps the mask layers it is given, finds nothing under a tap and has no native handle.
package com.tencent.map.sdk.overlay;

import com.tencent.map.sdk.engine.jni.models.MaskLayer;
import com.tencent.map.sdk.engine.jni.models.TappedElement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class NativeMapEngine {

    /** The engine's JNI calls: here they change the kept mask layers. */
    public class Jni {
        public void nativeUpdateMaskLayer(long handle, int layerId, int alpha) {
            MaskLayer layer = maskLayers.get(layerId);
            if (layer != null && layer.color != null && layer.color.length == 4) {
                layer.color[3] = alpha;
            }
        }
    }

    private final ReentrantLock lock = new ReentrantLock();
    public final Map<Integer, MaskLayer> maskLayers = new HashMap<>();
    public final Jni jni = new Jni();
    public long nativeHandle;
    private int nextLayerId = 1;

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public int addMaskLayer(MaskLayer layer) {
        int id = nextLayerId++;
        maskLayers.put(id, layer);
        return id;
    }

    public void removeMaskLayer(int layerId) {
        maskLayers.remove(layerId);
    }

    /** Nothing is drawn, so no map element lies under a tap. */
    public TappedElement hitTest(float x, float y) {
        return null;
    }

    public void removeIds(int[] ids, int count) {
    }
}
