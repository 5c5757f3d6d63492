// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map's mask layer (a colour over the map) as the map hands it out.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.MaskLayerOptions;

public interface MaskLayerApi {
    MaskLayerOptions getMaskLayerOptions();

    int getZIndex();

    boolean isMaskLayerVisible();

    void removeMaskLayer();

    void setMaskFadeDuration(long duration);

    void setMaskLayerEnabled(boolean enabled);

    void setMaskLayerOptions(MaskLayerOptions options);
}
