// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay that can give the map elements it is drawn with.
package com.tencent.map.sdk.overlay;

import java.util.List;

public interface MapElementProvider {
    List<MapElement> getMapElements();
}
