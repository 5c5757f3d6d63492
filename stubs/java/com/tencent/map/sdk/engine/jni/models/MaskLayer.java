// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.engine.jni.models.MaskLayer: the data of
// a mask layer handed to the native engine (RGBA colour, size, z-index, layer). Plain stand-in: fields only.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.sdk.engine.jni.models;

public class MaskLayer {
    public int[] color;
    public int width;
    public int height;
    public float zIndex;
    public int layer;
}
