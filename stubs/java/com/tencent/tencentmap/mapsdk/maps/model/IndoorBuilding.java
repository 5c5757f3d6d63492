// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding: the indoor
// building in focus, named by its building id and the active level name.
package com.tencent.tencentmap.mapsdk.maps.model;

public class IndoorBuilding {

    private final String buildingId;
    private final String activeLevelName;

    public IndoorBuilding(String buildingId, String activeLevelName) {
        this.buildingId = buildingId;
        this.activeLevelName = activeLevelName;
    }

    @Override
    public String toString() {
        return buildingId + "_" + activeLevelName;
    }
}
