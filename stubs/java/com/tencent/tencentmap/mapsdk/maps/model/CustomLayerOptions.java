// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.CustomLayerOptions: which
// custom layer (by its id on the Tencent console) to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CustomLayerOptions {

    private String layerId;

    public String getLayerId() {
        return layerId;
    }
}
