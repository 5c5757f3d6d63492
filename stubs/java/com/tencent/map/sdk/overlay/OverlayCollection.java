// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The accessibility items of the map, in the order they are read out: markers, other items, then the own-location item.
package com.tencent.map.sdk.overlay;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OverlayCollection {

    public View host;
    public final List<Overlay> items = new ArrayList<>();
    public final List<MyLocationOverlay> markerItems = new ArrayList<>();
    public final List<Overlay> extraItems = new ArrayList<>();
}
