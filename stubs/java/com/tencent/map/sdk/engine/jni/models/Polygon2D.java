// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.engine.jni.models.Polygon2D: the data of
// a polygon handed to the native engine (id, RGBA colours, border, mode, z-index, level, E6 points).
// Plain stand-in: fields only.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.sdk.engine.jni.models;

import android.graphics.Point;

public class Polygon2D {
    public int polygonId = -1;
    public int[] color;
    public int[] borderColor;
    public float borderWidth;
    public int polygonMode;
    public float zIndex;
    public int level;
    public Point[] points;
}
