/*
 * Describes one floor as an expandable list row whose child type is RoomDataBean, carrying integer
 * totals for that floor plus its own room list. It reports item type -1 and level 0 for every
 * instance, so a multi-type adapter sees all floors as one top-level kind. Getters and setters
 * read and write the public fields directly, with no checks.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public final class BuildingRoomDataBean extends AbstractExpandableItem<RoomDataBean> implements MultiItemEntity, Serializable {
    public int floorData;
    public int floorEarnings;
    public int floorEarningsTotal;
    public int floorHaveContract;
    public int floorHaveRoom;
    public int position;
    /**
     * Kept apart from the sub-item list inherited from AbstractExpandableItem; setRoomData assigns
     * only this field and leaves the inherited sub-item list as it was.
     */
    public List<RoomDataBean> roomData;

    public final int getFloorData() {
        return this.floorData;
    }

    public final int getFloorEarnings() {
        return this.floorEarnings;
    }

    public final int getFloorEarningsTotal() {
        return this.floorEarningsTotal;
    }

    public final int getFloorHaveContract() {
        return this.floorHaveContract;
    }

    public final int getFloorHaveRoom() {
        return this.floorHaveRoom;
    }

    public final int getPosition() {
        return this.position;
    }

    public final List<RoomDataBean> getRoomData() {
        return this.roomData;
    }

    public final void setFloorData(int floorData) {
        this.floorData = floorData;
    }

    public final void setFloorEarnings(int floorEarnings) {
        this.floorEarnings = floorEarnings;
    }

    public final void setFloorEarningsTotal(int floorEarningsTotal) {
        this.floorEarningsTotal = floorEarningsTotal;
    }

    public final void setFloorHaveContract(int floorHaveContract) {
        this.floorHaveContract = floorHaveContract;
    }

    public final void setFloorHaveRoom(int floorHaveRoom) {
        this.floorHaveRoom = floorHaveRoom;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setRoomData(List<RoomDataBean> roomData) {
        this.roomData = roomData;
    }

    @Override
    public int getItemType() {
        // The same constant for every floor, whatever its position or data.
        return -1;
    }

    public int getLevel() {
        return 0;
    }
}
