/*
 * Models one room entry for the adapter library it imports: it extends AbstractExpandableItem,
 * implements MultiItemEntity, and reports item type 1 and level 1 for every instance. Room
 * readings, rent, status and tenant text sit in public fields with plain getters and setters, plus
 * position and floorPosition ints. Object fields start null and numbers at 0, except
 * digitalContract, which starts false, and roomTenantType, fixed as empty text.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public final class RoomDataBean extends AbstractExpandableItem<Object> implements MultiItemEntity, Serializable {
    /**
     * Boxed Boolean that starts false, but setDigitalContract accepts null, after which unboxing
     * it, as in an if test, throws NullPointerException.
     */
    public Boolean digitalContract = false;
    public int floorPosition;
    /**
     * mainRentArr is a boxed Double that starts null, while roomRent is a primitive double that
     * starts at 0.0; the two are stored separately and not kept equal.
     */
    public Double mainRentArr;
    public int position;
    public String powerInitialValue;
    public String roomContractID;
    public String roomID;
    public String roomLeaseTime;
    /**
     * roomMan, roomNet, roomPower and roomWater are floats while powerInitialValue and
     * waterInitialValue are text, so combining roomPower with powerInitialValue, for example,
     * needs a parse of the text first.
     */
    public float roomMan;
    public String roomName;
    public float roomNet;
    public float roomPower;
    public double roomRent;
    public String roomSet;
    public String roomStatus;
    public String roomTenantName;
    /**
     * Declared final with empty text and given no setter, so getRoomTenantType returns empty text
     * for every instance.
     */
    public final String roomTenantType = "";
    public String roomType;
    public float roomWater;
    /**
     * status is an int while roomStatus is a String; they are separate fields and neither setter
     * updates the other.
     */
    public int status;
    public String synopsis;
    public String waterInitialValue;
    /**
     * isWrite holds text, and its accessors are isWrite and setWrite rather than a getIsWrite
     * pair.
     */
    public String isWrite;

    public final Boolean getDigitalContract() {
        return this.digitalContract;
    }

    public final int getFloorPosition() {
        return this.floorPosition;
    }

    public final Double getMainRentArr() {
        return this.mainRentArr;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getPowerInitialValue() {
        return this.powerInitialValue;
    }

    public final String getRoomContractID() {
        return this.roomContractID;
    }

    public final String getRoomID() {
        return this.roomID;
    }

    public final String getRoomLeaseTime() {
        return this.roomLeaseTime;
    }

    public final float getRoomMan() {
        return this.roomMan;
    }

    public final String getRoomName() {
        return this.roomName;
    }

    public final float getRoomNet() {
        return this.roomNet;
    }

    public final float getRoomPower() {
        return this.roomPower;
    }

    public final double getRoomRent() {
        return this.roomRent;
    }

    public final String getRoomSet() {
        return this.roomSet;
    }

    public final String getRoomStatus() {
        return this.roomStatus;
    }

    public final String getRoomTenantName() {
        return this.roomTenantName;
    }

    public final String getRoomTenantType() {
        return this.roomTenantType;
    }

    public final String getRoomType() {
        return this.roomType;
    }

    public final float getRoomWater() {
        return this.roomWater;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSynopsis() {
        return this.synopsis;
    }

    public final String getWaterInitialValue() {
        return this.waterInitialValue;
    }

    public final String isWrite() {
        return this.isWrite;
    }

    public final void setDigitalContract(Boolean digitalContract) {
        this.digitalContract = digitalContract;
    }

    public final void setFloorPosition(int floorPosition) {
        this.floorPosition = floorPosition;
    }

    public final void setMainRentArr(Double mainRentArr) {
        this.mainRentArr = mainRentArr;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setPowerInitialValue(String powerInitialValue) {
        this.powerInitialValue = powerInitialValue;
    }

    public final void setRoomContractID(String roomContractID) {
        this.roomContractID = roomContractID;
    }

    public final void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public final void setRoomLeaseTime(String roomLeaseTime) {
        this.roomLeaseTime = roomLeaseTime;
    }

    public final void setRoomMan(float roomMan) {
        this.roomMan = roomMan;
    }

    public final void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public final void setRoomNet(float roomNet) {
        this.roomNet = roomNet;
    }

    public final void setRoomPower(float roomPower) {
        this.roomPower = roomPower;
    }

    public final void setRoomRent(double roomRent) {
        this.roomRent = roomRent;
    }

    public final void setRoomSet(String roomSet) {
        this.roomSet = roomSet;
    }

    public final void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public final void setRoomTenantName(String roomTenantName) {
        this.roomTenantName = roomTenantName;
    }

    public final void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public final void setRoomWater(float roomWater) {
        this.roomWater = roomWater;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public final void setWaterInitialValue(String waterInitialValue) {
        this.waterInitialValue = waterInitialValue;
    }

    public final void setWrite(String str) {
        isWrite = str;
    }

    /**
     * Returns the constant 1 for every room, so a multi-type adapter maps all instances of this
     * class to the layout registered for type 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Also fixed at 1; the expandable adapter uses the level to place items in its hierarchy, so
     * every room sits at that one level.
     */
    public int getLevel() {
        return 1;
    }
}
