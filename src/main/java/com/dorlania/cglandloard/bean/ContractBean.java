/*
 * Collects the text values for one contract: names, phone numbers, an identity number, money
 * amounts with separate ZHCN fields, times, a clause text, and image and URL strings. It is a
 * plain mutable holder with one getter and setter per field and no derivation between fields, so
 * setting one value never updates a related one. Only clauses starts non-null; every other field
 * stays null until it is set.
 */
package com.dorlania.cglandloard.bean;

public final class ContractBean {
    /**
     * Stored as given, with no format or scheme check.
     */
    public String baseUrl;
    public String buildingAre;
    public String charge;
    /**
     * Starts as an empty string, so getClauses returns "" rather than null on a new instance. A
     * call to setClauses(null) would undo that, and later callers would then see null.
     */
    public String clauses = "";
    /**
     * startAndEndTime is a separate field from contractTime and finalTime, and no setter updates
     * the others.
     */
    public String contractTime;
    public String finalTime;
    public String IDNum;
    public String idCardFd;
    /**
     * Differs from landloardImage only in letter case. They are two separate fields with their own
     * accessors, so a value set through setLandLoardImage is not visible through
     * getLandloardImage.
     */
    public String landLoardImage;
    public String landLoardName;
    public String landloardImage;
    /**
     * Every money value is a String, so sums or comparisons need parsing first; compared as text,
     * "1200" sorts before "900".
     */
    public String marginMoney;
    public String marginMoneyPower;
    public String marginMoneyWater;
    /**
     * Held independently of marginMoney; changing one does not recompute the other.
     */
    public String marginMoneyZHCN;
    public String name;
    public String nameFd;
    public String pay;
    public String payCycle;
    public String phoneFd;
    public String phoneFk;
    public String rent;
    public String roomMoney;
    /**
     * Likewise independent of roomMoney.
     */
    public String roomMoneyZHCN;
    public String roomWhere;
    public String sexFd;
    public String signImageURL;
    public String startAndEndTime;
    /**
     * useSex and userSex are two distinct fields, so filling one leaves the other null.
     */
    public String useSex;
    public String userSex;

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getBuildingAre() {
        return this.buildingAre;
    }

    public final String getCharge() {
        return this.charge;
    }

    /**
     * Returns the stored reference, which is "" on a fresh instance.
     */
    public final String getClauses() {
        return this.clauses;
    }

    public final String getContractTime() {
        return this.contractTime;
    }

    public final String getFinalTime() {
        return this.finalTime;
    }

    public final String getIDNum() {
        return this.IDNum;
    }

    public final String getIdCardFd() {
        return this.idCardFd;
    }

    /**
     * Reads landLoardImage, not landloardImage, despite the near-identical getter below.
     */
    public final String getLandLoardImage() {
        return this.landLoardImage;
    }

    public final String getLandLoardName() {
        return this.landLoardName;
    }

    /**
     * Reads the lower-case landloardImage field.
     */
    public final String getLandloardImage() {
        return this.landloardImage;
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

    public final String getName() {
        return this.name;
    }

    public final String getNameFd() {
        return this.nameFd;
    }

    public final String getPay() {
        return this.pay;
    }

    public final String getPayCycle() {
        return this.payCycle;
    }

    public final String getPhoneFd() {
        return this.phoneFd;
    }

    public final String getPhoneFk() {
        return this.phoneFk;
    }

    public final String getRent() {
        return this.rent;
    }

    public final String getRoomMoney() {
        return this.roomMoney;
    }

    public final String getRoomMoneyZHCN() {
        return this.roomMoneyZHCN;
    }

    public final String getRoomWhere() {
        return this.roomWhere;
    }

    public final String getSexFd() {
        return this.sexFd;
    }

    public final String getSignImageURL() {
        return this.signImageURL;
    }

    public final String getStartAndEndTime() {
        return this.startAndEndTime;
    }

    public final String getUseSex() {
        return this.useSex;
    }

    public final String getUserSex() {
        return this.userSex;
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void setBuildingAre(String buildingAre) {
        this.buildingAre = buildingAre;
    }

    public final void setCharge(String charge) {
        this.charge = charge;
    }

    /**
     * Accepts null with no check, replacing the empty-string default.
     */
    public final void setClauses(String clauses) {
        this.clauses = clauses;
    }

    public final void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public final void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public final void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public final void setIdCardFd(String idCardFd) {
        this.idCardFd = idCardFd;
    }

    /**
     * Writes only landLoardImage; landloardImage keeps its previous value.
     */
    public final void setLandLoardImage(String landLoardImage) {
        this.landLoardImage = landLoardImage;
    }

    public final void setLandLoardName(String landLoardName) {
        this.landLoardName = landLoardName;
    }

    public final void setLandloardImage(String landloardImage) {
        this.landloardImage = landloardImage;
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
     * Only this field changes and marginMoney keeps its value; the same holds for
     * setRoomMoneyZHCN.
     */
    public final void setMarginMoneyZHCN(String marginMoneyZHCN) {
        this.marginMoneyZHCN = marginMoneyZHCN;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNameFd(String nameFd) {
        this.nameFd = nameFd;
    }

    public final void setPay(String pay) {
        this.pay = pay;
    }

    public final void setPayCycle(String payCycle) {
        this.payCycle = payCycle;
    }

    public final void setPhoneFd(String phoneFd) {
        this.phoneFd = phoneFd;
    }

    public final void setPhoneFk(String phoneFk) {
        this.phoneFk = phoneFk;
    }

    public final void setRent(String rent) {
        this.rent = rent;
    }

    public final void setRoomMoney(String roomMoney) {
        this.roomMoney = roomMoney;
    }

    public final void setRoomMoneyZHCN(String roomMoneyZHCN) {
        this.roomMoneyZHCN = roomMoneyZHCN;
    }

    public final void setRoomWhere(String roomWhere) {
        this.roomWhere = roomWhere;
    }

    public final void setSexFd(String sexFd) {
        this.sexFd = sexFd;
    }

    public final void setSignImageURL(String signImageURL) {
        this.signImageURL = signImageURL;
    }

    public final void setStartAndEndTime(String startAndEndTime) {
        this.startAndEndTime = startAndEndTime;
    }

    /**
     * Sets useSex only; getUserSex is unaffected.
     */
    public final void setUseSex(String useSex) {
        this.useSex = useSex;
    }

    /**
     * Sets userSex only; getUseSex is unaffected.
     */
    public final void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
