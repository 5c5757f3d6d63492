/*
 * Holds one contract row of the kind RoomContractBean lists in viewData, as public String fields
 * each paired with a getter and setter that only read or assign it. It implements Serializable,
 * and every field is a String, which Java serialization handles directly. It repeats almost all of
 * RoomContract's fields, adds buildingAre, charge and marginMoneyZHCN, and stores contractTime as
 * text instead of an int. All fields start null until assigned.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes that value, and data serialized with the earlier shape then fails to
 * read back with an InvalidClassException.
 */
public final class RoomContractDataBean implements Serializable {
    /**
     * buildingAre, charge and marginMoneyZHCN have no matching field in RoomContract, so a copy
     * into that class has nowhere to put them.
     */
    public String buildingAre;
    public String buildingId;
    public String charge;
    public String city;
    /**
     * Unlike RoomContract, contractTime is a String here, so it can be null or non-numeric; code
     * that needs a number, including any move of the value into RoomContract.setContractTime, must
     * parse it and handle both cases.
     */
    public String contractTime;
    public String contractType;
    public String createTime;
    public String endTime;
    public String fdUserSignUrl;
    public String id;
    public String identity;
    public String landLoardName;
    public String liveTime;
    /**
     * Amounts such as marginMoney, marginMoneyPower, marginMoneyWater, marginMoneyZHCN,
     * marginPlusRoomMoney, roomMoney and signMoney are text; nothing here checks that one equals a
     * sum of others, so any such total must be computed and kept in step by the caller.
     */
    public String marginMoney;
    public String marginMoneyPower;
    public String marginMoneyWater;
    public String marginMoneyZHCN;
    public String marginPlusRoomMoney;
    public String name;
    public String noPayId;
    public String payCycle;
    public String province;
    public String roomId;
    public String roomMoney;
    public String roomMoneyZhong;
    public String roomWhere;
    public String signId;
    public String signMoney;
    public String signType;
    /**
     * startAndEndTime sits alongside liveTime, endTime and createTime as independent strings with
     * no parsing or ordering check, so an end before a start is stored as given.
     */
    public String startAndEndTime;
    public String status;
    public String type;
    public String userAllContractUrl;
    public String userContractUrl;
    public String userIdBackUrl;
    public String userIdFrontUrl;
    public String userIdUrl;
    public String userPhone;
    public String userSex;
    public String userSignUrl;

    /**
     * Getters return the field reference as stored, including null for any field the source never
     * supplied.
     */
    public final String getBuildingAre() {
        return this.buildingAre;
    }

    public final String getBuildingId() {
        return this.buildingId;
    }

    public final String getCharge() {
        return this.charge;
    }

    public final String getCity() {
        return this.city;
    }

    /**
     * Returns text, not the int that RoomContract.getContractTime returns.
     */
    public final String getContractTime() {
        return this.contractTime;
    }

    public final String getContractType() {
        return this.contractType;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getFdUserSignUrl() {
        return this.fdUserSignUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final String getLandLoardName() {
        return this.landLoardName;
    }

    public final String getLiveTime() {
        return this.liveTime;
    }

    public final String getMarginMoney() {
        return this.marginMoney;
    }

    public final String getMarginMoneyPower() {
        return this.marginMoneyPower;
    }

    public final String getMarginMoneyWater() {
        return this.marginMoneyWater;
    }

    public final String getMarginMoneyZHCN() {
        return this.marginMoneyZHCN;
    }

    public final String getMarginPlusRoomMoney() {
        return this.marginPlusRoomMoney;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNoPayId() {
        return this.noPayId;
    }

    public final String getPayCycle() {
        return this.payCycle;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final String getRoomMoney() {
        return this.roomMoney;
    }

    public final String getRoomMoneyZhong() {
        return this.roomMoneyZhong;
    }

    public final String getRoomWhere() {
        return this.roomWhere;
    }

    public final String getSignId() {
        return this.signId;
    }

    public final String getSignMoney() {
        return this.signMoney;
    }

    public final String getSignType() {
        return this.signType;
    }

    public final String getStartAndEndTime() {
        return this.startAndEndTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUserAllContractUrl() {
        return this.userAllContractUrl;
    }

    public final String getUserContractUrl() {
        return this.userContractUrl;
    }

    public final String getUserIdBackUrl() {
        return this.userIdBackUrl;
    }

    public final String getUserIdFrontUrl() {
        return this.userIdFrontUrl;
    }

    public final String getUserIdUrl() {
        return this.userIdUrl;
    }

    public final String getUserPhone() {
        return this.userPhone;
    }

    public final String getUserSex() {
        return this.userSex;
    }

    public final String getUserSignUrl() {
        return this.userSignUrl;
    }

    /**
     * Setters assign the argument directly with no validation, so null, empty or malformed text is
     * kept; they do nothing that a direct write to the public field would not also do.
     */
    public final void setBuildingAre(String buildingAre) {
        this.buildingAre = buildingAre;
    }

    public final void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public final void setCharge(String charge) {
        this.charge = charge;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    /**
     * Accepts any String; RoomContract's setter of the same name takes an int, so calling code
     * cannot switch between the two types without a conversion.
     */
    public final void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public final void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setFdUserSignUrl(String fdUserSignUrl) {
        this.fdUserSignUrl = fdUserSignUrl;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIdentity(String identity) {
        this.identity = identity;
    }

    public final void setLandLoardName(String landLoardName) {
        this.landLoardName = landLoardName;
    }

    public final void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public final void setMarginMoney(String marginMoney) {
        this.marginMoney = marginMoney;
    }

    public final void setMarginMoneyPower(String marginMoneyPower) {
        this.marginMoneyPower = marginMoneyPower;
    }

    public final void setMarginMoneyWater(String marginMoneyWater) {
        this.marginMoneyWater = marginMoneyWater;
    }

    /**
     * Stores the text beside marginMoney without comparing the two, so they can disagree.
     */
    public final void setMarginMoneyZHCN(String marginMoneyZHCN) {
        this.marginMoneyZHCN = marginMoneyZHCN;
    }

    public final void setMarginPlusRoomMoney(String marginPlusRoomMoney) {
        this.marginPlusRoomMoney = marginPlusRoomMoney;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNoPayId(String noPayId) {
        this.noPayId = noPayId;
    }

    public final void setPayCycle(String payCycle) {
        this.payCycle = payCycle;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomMoney(String roomMoney) {
        this.roomMoney = roomMoney;
    }

    public final void setRoomMoneyZhong(String roomMoneyZhong) {
        this.roomMoneyZhong = roomMoneyZhong;
    }

    public final void setRoomWhere(String roomWhere) {
        this.roomWhere = roomWhere;
    }

    public final void setSignId(String signId) {
        this.signId = signId;
    }

    public final void setSignMoney(String signMoney) {
        this.signMoney = signMoney;
    }

    public final void setSignType(String signType) {
        this.signType = signType;
    }

    public final void setStartAndEndTime(String startAndEndTime) {
        this.startAndEndTime = startAndEndTime;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserAllContractUrl(String userAllContractUrl) {
        this.userAllContractUrl = userAllContractUrl;
    }

    public final void setUserContractUrl(String userContractUrl) {
        this.userContractUrl = userContractUrl;
    }

    public final void setUserIdBackUrl(String userIdBackUrl) {
        this.userIdBackUrl = userIdBackUrl;
    }

    public final void setUserIdFrontUrl(String userIdFrontUrl) {
        this.userIdFrontUrl = userIdFrontUrl;
    }

    public final void setUserIdUrl(String userIdUrl) {
        this.userIdUrl = userIdUrl;
    }

    public final void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public final void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public final void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }
}
