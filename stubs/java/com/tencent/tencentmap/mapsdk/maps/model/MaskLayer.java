// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.MaskLayer: the handle of a
// mask layer, made from its options and the SDK-internal listener of the layer.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.map.sdk.overlay.LayerListener;

public class MaskLayer {

    private final MaskLayerOptions options;
    private final LayerListener listener;

    public MaskLayer(MaskLayerOptions options, LayerListener listener) {
        this.options = options;
        this.listener = listener;
    }
}
