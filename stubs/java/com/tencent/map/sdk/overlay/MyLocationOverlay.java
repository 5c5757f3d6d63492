// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The accessibility item of a marker: read out by its content description, ordered by position on screen (top to bottom, left to right).
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;
import android.view.View;

public class MyLocationOverlay extends Overlay implements Comparable<MyLocationOverlay> {

    public final View host;
    public final MarkerOverlayBase overlay;
    public final Rect bounds;

    public MyLocationOverlay(View host, MarkerOverlayBase overlay) {
        this.host = host;
        this.overlay = overlay;
        this.bounds = new Rect();
    }

    @Override
    public int compareTo(MyLocationOverlay other) {
        if (bounds.top != other.bounds.top) {
            return Integer.compare(bounds.top, other.bounds.top);
        }
        return Integer.compare(bounds.left, other.bounds.left);
    }
}
