// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.CustomLayerOptions: which
// custom layer (by its id on the Tencent console) to add.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public class CustomLayerOptions {

    private String layerId;

    public String getLayerId() {
        return layerId;
    }
}
