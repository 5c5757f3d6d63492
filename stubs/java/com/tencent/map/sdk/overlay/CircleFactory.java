// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Adds circles to the map.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;

public interface CircleFactory {
    Circle addCircle(CircleOptions options);
}
