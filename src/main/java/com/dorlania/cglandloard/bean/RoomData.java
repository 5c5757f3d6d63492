/*
 * Groups lists of BuildingFrameBean and BuildingRoomDataBeanX records with text fields for prices,
 * rent, margins and totals, on top of BaseBean. Getters and setters only read or assign one field
 * each. Most fields start null, but clauses starts as empty text and mainHad, mainHadNot and
 * mainShould start as "0.00", so a reader sees those defaults rather than null when the fields
 * were never set.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class RoomData extends BaseBean{
    /**
     * Both lists stay null until set, so code iterating them must check for null first; the
     * setters keep the given list reference, so later changes to that list show through the
     * getters.
     */
    public List<BuildingFrameBean> buildingFrame;
    public List<BuildingRoomDataBeanX> buildingRoomData;
    public String buildingShow;
    public String buildingSynopsis;
    public String buildingtype;
    /**
     * Starts as empty text rather than null so a reader can use it without a null check, but
     * setClauses(null) brings null back.
     */
    public String clauses = "";

    /**
     * Prices and cost prices for electricity and water are separate text fields; nothing here
     * derives one from another.
     */
    public String electricityCostPrice;
    public String electricityPrice;
    public String finalTime;
    /**
     * These three totals start as the text "0.00" so an unset amount reads as zero; being strings,
     * arithmetic on them means parsing, and a setter call with null or non-numeric text replaces
     * the default without any check.
     */
    public String mainHad = "0.00";
    public String mainHadNot = "0.00";
    public String mainShould = "0.00";
    public String marginMoneyPower;
    public String marginMoneyWater;
    public String onlyId;
    public String pay;
    public String rent;
    public String rentType;
    public String waterCostPrice;
    public String waterPrice;
    /**
     * year is text, not a number, so comparing or sorting by it uses string order unless parsed;
     * for example "9" sorts after "10".
     */
    public String year;

    public final List<BuildingFrameBean> getBuildingFrame() {
        return this.buildingFrame;
    }

    public final List<BuildingRoomDataBeanX> getBuildingRoomData() {
        return this.buildingRoomData;
    }

    public final String getBuildingShow() {
        return this.buildingShow;
    }

    public final String getBuildingSynopsis() {
        return this.buildingSynopsis;
    }

    public final String getBuildingtype() {
        return this.buildingtype;
    }

    public final String getClauses() {
        return this.clauses;
    }

    public final String getElectricityCostPrice() {
        return this.electricityCostPrice;
    }

    public final String getElectricityPrice() {
        return this.electricityPrice;
    }

    public final String getFinalTime() {
        return this.finalTime;
    }

    public final String getMainHad() {
        return this.mainHad;
    }

    public final String getMainHadNot() {
        return this.mainHadNot;
    }

    public final String getMainShould() {
        return this.mainShould;
    }

    public final String getMarginMoneyPower() {
        return this.marginMoneyPower;
    }

    public final String getMarginMoneyWater() {
        return this.marginMoneyWater;
    }

    public final String getOnlyId() {
        return this.onlyId;
    }

    public final String getPay() {
        return this.pay;
    }

    public final String getRent() {
        return this.rent;
    }

    public final String getRentType() {
        return this.rentType;
    }

    public final String getWaterCostPrice() {
        return this.waterCostPrice;
    }

    public final String getWaterPrice() {
        return this.waterPrice;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setBuildingFrame(List<BuildingFrameBean> buildingFrame) {
        this.buildingFrame = buildingFrame;
    }

    public final void setBuildingRoomData(List<BuildingRoomDataBeanX> buildingRoomData) {
        this.buildingRoomData = buildingRoomData;
    }

    public final void setBuildingShow(String buildingShow) {
        this.buildingShow = buildingShow;
    }

    public final void setBuildingSynopsis(String buildingSynopsis) {
        this.buildingSynopsis = buildingSynopsis;
    }

    public final void setBuildingtype(String buildingtype) {
        this.buildingtype = buildingtype;
    }

    public final void setClauses(String clauses) {
        this.clauses = clauses;
    }

    public final void setElectricityCostPrice(String electricityCostPrice) {
        this.electricityCostPrice = electricityCostPrice;
    }

    public final void setElectricityPrice(String electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public final void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    /**
     * Replaces the "0.00" default as given; no two-decimal formatting is applied, so "5" stays
     * "5".
     */
    public final void setMainHad(String mainHad) {
        this.mainHad = mainHad;
    }

    public final void setMainHadNot(String mainHadNot) {
        this.mainHadNot = mainHadNot;
    }

    public final void setMainShould(String mainShould) {
        this.mainShould = mainShould;
    }

    public final void setMarginMoneyPower(String marginMoneyPower) {
        this.marginMoneyPower = marginMoneyPower;
    }

    public final void setMarginMoneyWater(String marginMoneyWater) {
        this.marginMoneyWater = marginMoneyWater;
    }

    public final void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public final void setPay(String pay) {
        this.pay = pay;
    }

    public final void setRent(String rent) {
        this.rent = rent;
    }

    public final void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public final void setWaterCostPrice(String waterCostPrice) {
        this.waterCostPrice = waterCostPrice;
    }

    public final void setWaterPrice(String waterPrice) {
        this.waterPrice = waterPrice;
    }

    public final void setYear(String year) {
        this.year = year;
    }
}
