/*
 * A flat record for one rent or bill item: bill number and times, creation time, month, several
 * money amounts kept as text, water and power readings, a type and a realType. Getters and setters
 * only read and write the fields, with no parsing or checks.
 */
package com.dorlania.cglandloard.bean;

public final class RoomRentDataBean {
    public String billNumber;
    public String billTimes;
    public String createTime;
    public String marginMoney;
    /**
     * Amounts here are Strings, so convert them before adding: "100" + "50" concatenates to
     * "10050" instead of summing to 150.
     */
    public String money;
    public String month;
    public String other;
    public String payID;
    /**
     * A boxed Double, like type and water, so it can be null. Passing it where a double is
     * expected unboxes it and throws NullPointerException when null.
     */
    public Double power;
    /**
     * A primitive int, unlike the Double type field, so it reads 0 until set and cannot signal
     * absence.
     */
    public int realType;
    public String roomMoney;
    public String roomRent;
    public String roomRentId;
    public String title;
    /**
     * Comparing two Double values with == compares references, so two equal readings can compare
     * unequal. Use equals or doubleValue instead.
     */
    public Double type;
    public Double water;

    public final String getBillNumber() {
        return this.billNumber;
    }

    public final String getBillTimes() {
        return this.billTimes;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getMarginMoney() {
        return this.marginMoney;
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getOther() {
        return this.other;
    }

    public final String getPayID() {
        return this.payID;
    }

    public final Double getPower() {
        return this.power;
    }

    public final int getRealType() {
        return this.realType;
    }

    public final String getRoomMoney() {
        return this.roomMoney;
    }

    public final String getRoomRent() {
        return this.roomRent;
    }

    public final String getRoomRentId() {
        return this.roomRentId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Double getType() {
        return this.type;
    }

    public final Double getWater() {
        return this.water;
    }

    public final void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public final void setBillTimes(String billTimes) {
        this.billTimes = billTimes;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setMarginMoney(String marginMoney) {
        this.marginMoney = marginMoney;
    }

    public final void setMoney(String money) {
        this.money = money;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setOther(String other) {
        this.other = other;
    }

    public final void setPayID(String payID) {
        this.payID = payID;
    }

    public final void setPower(Double power) {
        this.power = power;
    }

    public final void setRealType(int realType) {
        this.realType = realType;
    }

    public final void setRoomMoney(String roomMoney) {
        this.roomMoney = roomMoney;
    }

    public final void setRoomRent(String roomRent) {
        this.roomRent = roomRent;
    }

    public final void setRoomRentId(String roomRentId) {
        this.roomRentId = roomRentId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(Double type) {
        this.type = type;
    }

    public final void setWater(Double water) {
        this.water = water;
    }
}
