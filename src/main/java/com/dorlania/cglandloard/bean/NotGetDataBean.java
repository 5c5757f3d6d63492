/*
 * Describes one entry of the list carried by NotGetBean. Every value is text held in a public
 * field, with a get/set pair that assigns or returns it unchanged. Because each field is a String,
 * the whole object can go through Java serialization. No method checks, trims or converts
 * anything, so empty, null or malformed values reach callers exactly as stored.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;

/**
 * The class implements Serializable without customising the process, so default Java serialization
 * writes every non-transient field. Adding a field of a non-serializable type would make writing
 * an instance throw NotSerializableException.
 */
public final class NotGetDataBean implements Serializable {
    public String buildingName;
    public String id;
    /**
     * The five main...Arr fields are single Strings, and any structure inside them has to be
     * parsed by callers, not here.
     */
    public String mainManArr;
    public String mainNetArr;
    public String mainPowerArr;
    public String mainRentArr;
    public String mainWaterArr;
    /**
     * messageCanTap is a String, so any flag check must compare its content with equals and allow
     * for null.
     */
    public String messageCanTap;
    /**
     * num, powerArrNum and waterArrNum are text. Integer.parseInt throws NumberFormatException on
     * null, empty or non-digit input, so callers that parse them must guard against that.
     */
    public String num;
    public String orderId;
    public String powerArrNum;
    public String rentDate;
    public String roomNoPayId;
    public String roomRentId;
    /**
     * roomid is lower-case here while other beans use roomId, and its accessors follow it as
     * getRoomid and setRoomid. Code that moves values between beans must map these names by hand.
     */
    public String roomid;
    public String signId;
    public String status;
    public String waterArrNum;

    public final String getBuildingName() {
        return this.buildingName;
    }

    public final void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getMainManArr() {
        return this.mainManArr;
    }

    public final void setMainManArr(String mainManArr) {
        this.mainManArr = mainManArr;
    }

    public final String getMainNetArr() {
        return this.mainNetArr;
    }

    public final void setMainNetArr(String mainNetArr) {
        this.mainNetArr = mainNetArr;
    }

    public final String getMainPowerArr() {
        return this.mainPowerArr;
    }

    public final void setMainPowerArr(String mainPowerArr) {
        this.mainPowerArr = mainPowerArr;
    }

    public final String getMainRentArr() {
        return this.mainRentArr;
    }

    public final void setMainRentArr(String mainRentArr) {
        this.mainRentArr = mainRentArr;
    }

    public final String getMainWaterArr() {
        return this.mainWaterArr;
    }

    public final void setMainWaterArr(String mainWaterArr) {
        this.mainWaterArr = mainWaterArr;
    }

    public final String getNum() {
        return this.num;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getMessageCanTap() {
        return this.messageCanTap;
    }

    public final void setMessageCanTap(String messageCanTap) {
        this.messageCanTap = messageCanTap;
    }

    public final String getRentDate() {
        return this.rentDate;
    }

    public final void setRentDate(String rentDate) {
        this.rentDate = rentDate;
    }

    public final String getRoomRentId() {
        return this.roomRentId;
    }

    public final void setRoomRentId(String roomRentId) {
        this.roomRentId = roomRentId;
    }

    public final String getPowerArrNum() {
        return this.powerArrNum;
    }

    public final void setPowerArrNum(String powerArrNum) {
        this.powerArrNum = powerArrNum;
    }

    public final String getWaterArrNum() {
        return this.waterArrNum;
    }

    public final void setWaterArrNum(String waterArrNum) {
        this.waterArrNum = waterArrNum;
    }

    public final String getRoomNoPayId() {
        return this.roomNoPayId;
    }

    public final void setRoomNoPayId(String roomNoPayId) {
        this.roomNoPayId = roomNoPayId;
    }

    public final String getRoomid() {
        return this.roomid;
    }

    public final void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public final String getSignId() {
        return this.signId;
    }

    public final void setSignId(String signId) {
        this.signId = signId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
