// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding: the indoor
// building in focus, its floors and the active one; named by its building id and the active floor's name.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class IndoorBuilding {

    private final String buildingId;
    private final List<IndoorLevel> levels;
    private final int activeLevelIndex;

    public IndoorBuilding(String buildingId, List<IndoorLevel> levels, int activeLevelIndex) {
        this.buildingId = buildingId;
        this.levels = levels;
        this.activeLevelIndex = activeLevelIndex;
    }

    public List<IndoorLevel> getLevels() {
        return levels;
    }

    public int getActiveLevelIndex() {
        return activeLevelIndex;
    }

    @Override
    public String toString() {
        String level = levels != null && activeLevelIndex >= 0 && activeLevelIndex < levels.size()
                ? levels.get(activeLevelIndex).getName() : "";
        return buildingId + "_" + level;
    }
}
