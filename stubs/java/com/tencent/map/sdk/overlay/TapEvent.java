// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A tap on a named map element at a screen point.
package com.tencent.map.sdk.overlay;

import android.graphics.PointF;

public class TapEvent {

    public final String name;
    public final PointF point;

    public TapEvent(String name, PointF point) {
        this.name = name;
        this.point = point;
    }
}
