// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.IndoorInfo: the indoor
// building and level an overlay belongs to; written like IndoorBuilding so the two compare by text.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public class IndoorInfo {

    private final String buildingId;
    private final String floorName;

    public IndoorInfo(String buildingId, String floorName) {
        this.buildingId = buildingId;
        this.floorName = floorName;
    }

    @Override
    public String toString() {
        return buildingId + "_" + floorName;
    }
}
