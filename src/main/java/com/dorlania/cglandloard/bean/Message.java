/*
 * Carries one message record as mutable state: every value is a public field with a plain get/set
 * pair that passes it through unchanged, so code may use either route. Nearly all values are held
 * as text, including amounts such as rent, deposit, water and power and identifiers such as
 * orderId and roomId, which leaves parsing and null handling to callers. Only cgItemType and
 * isItem are primitives, and they default to 0 and false rather than null. No method validates,
 * copies or derives anything, so an object holds exactly what was last assigned.
 */
package com.dorlania.cglandloard.bean;

public final class Message {
    /**
     * cellReaded is a String, so any comparison against it must use equals rather than ==, and the
     * code must allow for null.
     */
    public String cellReaded;
    /**
     * cgItemType is the only int field. When it has not been set it reads as 0, which callers
     * cannot tell apart from an explicit 0.
     */
    public int cgItemType;
    public String createTime;
    /**
     * The amount fields are Strings, so an empty or non-numeric value is stored as given and only
     * fails when some caller tries to parse it.
     */
    public String deposit;
    public String doType;
    public String id;
    public boolean isItem;
    public String messageContract;
    public String messageID;
    public String messageTitle;
    public String messageType;
    public String orderId;
    public String other;
    public String payType;
    /**
     * The accessors getPay_status and setPay_status keep the underscore and name the field
     * directly, so a rename of pay_status must change them in the same step.
     */
    public String pay_status;
    public String phone;
    public String picUrl;
    public String power;
    public String rent;
    public String roomId;
    public String roomRentId;
    public String signId;
    public String type;
    public String water;
    /**
     * The two widout fields are set and read independently, and nothing here keeps them consistent
     * with each other.
     */
    public String widoutTradeMoney;
    public String widoutTradeNo;

    public final String getCellReaded() {
        return this.cellReaded;
    }

    public final void setCellReaded(String cellReaded) {
        this.cellReaded = cellReaded;
    }

    public final int getCgItemType() {
        return this.cgItemType;
    }

    public final void setCgItemType(int cgItemType) {
        this.cgItemType = cgItemType;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final String getDeposit() {
        return this.deposit;
    }

    public final void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public final String getDoType() {
        return this.doType;
    }

    public final void setDoType(String doType) {
        this.doType = doType;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * For the boolean field isItem, the accessors are isItem() and setItem(), not getIsItem() or
     * setIsItem(), and callers must use these names.
     */
    public final boolean isItem() {
        return this.isItem;
    }

    public final void setItem(boolean isItem) {
        this.isItem = isItem;
    }

    public final String getMessageContract() {
        return this.messageContract;
    }

    public final void setMessageContract(String messageContract) {
        this.messageContract = messageContract;
    }

    public final String getMessageID() {
        return this.messageID;
    }

    public final void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public final String getMessageTitle() {
        return this.messageTitle;
    }

    public final void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getOther() {
        return this.other;
    }

    public final void setOther(String other) {
        this.other = other;
    }

    public final String getPayType() {
        return this.payType;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final String getPay_status() {
        return this.pay_status;
    }

    public final void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public final String getPower() {
        return this.power;
    }

    public final void setPower(String power) {
        this.power = power;
    }

    public final String getRent() {
        return this.rent;
    }

    public final void setRent(String rent) {
        this.rent = rent;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final String getRoomRentId() {
        return this.roomRentId;
    }

    public final void setRoomRentId(String roomRentId) {
        this.roomRentId = roomRentId;
    }

    public final String getSignId() {
        return this.signId;
    }

    public final void setSignId(String signId) {
        this.signId = signId;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getWater() {
        return this.water;
    }

    public final void setWater(String water) {
        this.water = water;
    }

    public final String getWidoutTradeMoney() {
        return this.widoutTradeMoney;
    }

    public final void setWidoutTradeMoney(String widoutTradeMoney) {
        this.widoutTradeMoney = widoutTradeMoney;
    }

    public final String getWidoutTradeNo() {
        return this.widoutTradeNo;
    }

    public final void setWidoutTradeNo(String widoutTradeNo) {
        this.widoutTradeNo = widoutTradeNo;
    }
}
