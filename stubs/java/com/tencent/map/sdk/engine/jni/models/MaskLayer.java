// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.engine.jni.models.MaskLayer: the data of
// a mask layer handed to the native engine (RGBA colour, size, z-index, layer). Plain stand-in: fields only.
package com.tencent.map.sdk.engine.jni.models;

public class MaskLayer {
    public int[] color;
    public int width;
    public int height;
    public float zIndex;
    public int layer;
}
