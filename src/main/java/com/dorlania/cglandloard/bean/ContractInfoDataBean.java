/*
 * A serializable holder for one rental contract's data, with no behaviour beyond storing values.
 * Each value is a public field with a final getter and setter that read or write it directly. No
 * method checks, converts or links one field to another. Amounts, dates, identity numbers and
 * image addresses are all kept as text, except two integer water and power amounts. Callers can
 * also bypass the accessors, since the fields are public.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;

/**
 * 功能描述：合同内容
 */

public final class ContractInfoDataBean implements Serializable {
    /*房客姓名*/
    public String name;
    /*住址*/
    public String roomWhere;
    /*身份证号*/
    public String IDNum;
    /*电话*/
    public String phoneFk;
    /*房屋年限*/
    public String finalTime;
    /*每月租金*/
    public String rent;
    /*保证押金和房租*/
    public String marginPlusRoomMoney;
    /*押金*/
    public String marginMoney;
    /*租住时间区间*/
    public String startAndEndTime;
    /*合同约定事项和其他配套设施*/
    public String clauses = "";
    /*清洁费用*/
    public String charge;
    /*每月缴费（租房起始时间）*/
    public String payCycle;
    /*出房子时间间隔*/
    public String liveTime;
    /*每月电费*/
    public String pay;
    /*大写押金*/
    public String marginMoneyZHCN;
    /*大写房租*/
    public String roomMoneyZHCN;
    /*房屋面积*/
    public String buildingAre;
    /*结束时间*/
    public String endTime;
    /*房东姓名*/
    public String landLoardName;
    /*房东身份证*/
    public String idCardFd;
    /*房东手机号*/
    public String phoneFd;
    /*房东性别*/
    public String sexFd;
    /*正面*/
    public String userIdFrontUrl;
    /*反面*/
    public String userIdBackUrl;
    /*手签*/
    public String userSignUrl;
    /*水费*/
    public int marginMoneyWater;
    /*电费*/
    public int marginMoneyPower;
    /*房租*/
    public String roomMoney;
    /*租客性别*/
    public String userSex;

    /**
     * Returns the stored written-out rent as given; nothing derives it from roomMoney or rent, so
     * a caller changing an amount must also update this text.
     */
    public final String getRoomMoneyZHCN() {
        return roomMoneyZHCN;
    }

    public final void setRoomMoneyZHCN(String roomMoneyZHCN) {
        this.roomMoneyZHCN = roomMoneyZHCN;
    }

    public final String getUserSex() {
        return userSex;
    }

    public final void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Like the rent text, the written-out deposit is independent of marginMoney, and setting one
     * leaves the other unchanged.
     */
    public final String getMarginMoneyZHCN() {
        return marginMoneyZHCN;
    }

    public final void setMarginMoneyZHCN(String marginMoneyZHCN) {
        this.marginMoneyZHCN = marginMoneyZHCN;
    }

    public final String getRoomMoney() {
        return roomMoney;
    }

    public final void setRoomMoney(String roomMoney) {
        this.roomMoney = roomMoney;
    }

    /**
     * This int field reads 0 until set, whereas the String fields read null when unset, so 0
     * cannot tell "not filled" from a real zero.
     */
    public final int getMarginMoneyWater() {
        return marginMoneyWater;
    }

    public final void setMarginMoneyWater(int marginMoneyWater) {
        this.marginMoneyWater = marginMoneyWater;
    }

    /**
     * Also defaults to 0; no range check, so a negative value passed to the setter is stored as
     * is.
     */
    public final int getMarginMoneyPower() {
        return marginMoneyPower;
    }

    public final void setMarginMoneyPower(int marginMoneyPower) {
        this.marginMoneyPower = marginMoneyPower;
    }


    /**
     * The three image addresses are plain strings; nothing here checks that they are well formed
     * or that the images exist.
     */
    public final String getUserIdFrontUrl() {
        return userIdFrontUrl;
    }

    public final void setUserIdFrontUrl(String userIdFrontUrl) {
        this.userIdFrontUrl = userIdFrontUrl;
    }

    public final String getUserIdBackUrl() {
        return userIdBackUrl;
    }

    public final void setUserIdBackUrl(String userIdBackUrl) {
        this.userIdBackUrl = userIdBackUrl;
    }

    public final String getUserSignUrl() {
        return userSignUrl;
    }

    public final void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }




    public final String getSexFd() {
        return sexFd;
    }

    public final void setSexFd(String sexFd) {
        this.sexFd = sexFd;
    }



    public final String getIdCardFd() {
        return idCardFd;
    }

    public final void setIdCardFd(String idCardFd) {
        this.idCardFd = idCardFd;
    }

    public final String getLandLoardName() {
        return landLoardName;
    }

    public final void setLandLoardName(String landLoardName) {
        this.landLoardName = landLoardName;
    }

    public final String getPhoneFd() {
        return phoneFd;
    }

    public final void setPhoneFd(String phoneFd) {
        this.phoneFd = phoneFd;
    }


    /**
     * The charge, pay-cycle and pay values are free text with no parsing, so their format is up to
     * whoever fills them.
     */
    public final String getCharge() {
        return charge;
    }

    public final void setCharge(String charge) {
        this.charge = charge;
    }

    public final String getPayCycle() {
        return payCycle;
    }

    public final void setPayCycle(String payCycle) {
        this.payCycle = payCycle;
    }

    public final String getPay() {
        return pay;
    }

    public final void setPay(String pay) {
        this.pay = pay;
    }

    /**
     * endTime is separate from startAndEndTime; setting either leaves the other untouched.
     */
    public final String getEndTime() {
        return endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Unlike the other String fields, clauses starts as an empty string, so it reads "" rather
     * than null until set; setClauses(null) still stores null.
     */
    public final String getClauses() {
        return clauses;
    }

    public final void setClauses(String clauses) {
        this.clauses = clauses;
    }

    public final String getStartAndEndTime() {
        return startAndEndTime;
    }

    public final void setStartAndEndTime(String startAndEndTime) {
        this.startAndEndTime = startAndEndTime;
    }

    public final String getMarginMoney() {
        return marginMoney;
    }

    public final void setMarginMoney(String marginMoney) {
        this.marginMoney = marginMoney;
    }

    /**
     * The combined deposit-plus-rent value is stored, not computed; it can disagree with
     * marginMoney and the rent fields if only one is updated.
     */
    public final String getMarginPlusRoomMoney() {
        return marginPlusRoomMoney;
    }

    public final void setMarginPlusRoomMoney(String marginPlusRoomMoney) {
        this.marginPlusRoomMoney = marginPlusRoomMoney;
    }

    /**
     * rent and roomMoney are two distinct fields with their own accessors; neither setter touches
     * the other.
     */
    public final String getRent() {
        return rent;
    }

    public final void setRent(String rent) {
        this.rent = rent;
    }

    public final String getFinalTime() {
        return finalTime;
    }

    public final void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public final String getPhoneFk() {
        return phoneFk;
    }

    public final void setPhoneFk(String phoneFk) {
        this.phoneFk = phoneFk;
    }

    /**
     * The accessor pair keeps the field's capitalised spelling, so the property reads as IDNum
     * rather than idNum.
     */
    public final String getIDNum() {
        return IDNum;
    }

    public final void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public final String getRoomWhere() {
        return roomWhere;
    }

    public final void setRoomWhere(String roomWhere) {
        this.roomWhere = roomWhere;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * The building area is held as a string, so no unit or numeric check applies.
     */
    public final String getBuildingAre() {
        return buildingAre;
    }

    public final void setBuildingAre(String buildingAre) {
        this.buildingAre = buildingAre;
    }

    public final String getLiveTime() {
        return liveTime;
    }

    public final void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

}
