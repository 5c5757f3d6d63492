// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.engine.jni.models.TappedElement: what the
// native engine found under a tap (element type, name, pixel position). Plain stand-in: fields only.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.sdk.engine.jni.models;

public class TappedElement {
    public int type;
    public String name;
    public int pixelX;
    public int pixelY;
}
