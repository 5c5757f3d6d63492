// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay made of child overlays.
package com.tencent.map.sdk.overlay;

public interface GroupOverlayItem extends OverlayItem {
    int getChildCount();

    OverlayItem getChild(int index);
}
