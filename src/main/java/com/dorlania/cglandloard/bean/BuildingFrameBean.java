/*
 * Holds three String values for one building frame entry: a tag, a frame value and an ID. The
 * class and its accessors are final, so nothing can subclass or override them, and it implements
 * Serializable so it can go through Java serialization.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;

/**
 * 楼盘区域户型
 */

public final class BuildingFrameBean implements Serializable {

    public String buildingFrameTag;
    public String buildingFrame;
    public String buildingFrameID;

    public final String getBuildingFrameTag() {
        return buildingFrameTag;
    }

    public final void setBuildingFrameTag(String buildingFrameTag) {
        this.buildingFrameTag = buildingFrameTag;
    }

    public final String getBuildingFrame() {
        return buildingFrame;
    }

    public final void setBuildingFrame(String buildingFrame) {
        this.buildingFrame = buildingFrame;
    }

    public final String getBuildingFrameID() {
        return buildingFrameID;
    }

    public final void setBuildingFrameID(String buildingFrameID) {
        this.buildingFrameID = buildingFrameID;
    }
}
