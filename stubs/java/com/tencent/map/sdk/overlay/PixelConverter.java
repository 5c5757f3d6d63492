// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Turns engine pixel coordinates into a screen point.
package com.tencent.map.sdk.overlay;

import android.graphics.PointF;

public final class PixelConverter {

    public static PointF convert(int x, int y) {
        return new PointF(x, y);
    }
}
