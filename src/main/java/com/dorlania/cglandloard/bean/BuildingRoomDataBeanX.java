/*
 * Bundles the data for one building view: a list of per-floor BuildingRoomDataBean rows, six
 * numeric series and four unit prices kept as text. Every getter hands back the stored reference
 * and every setter stores the caller's reference, so a list changed on either side is changed in
 * the bean too. It is Serializable, so every element it holds must be serializable as well for the
 * whole object to serialize.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;
import java.util.List;

public final class BuildingRoomDataBeanX implements Serializable {
    /**
     * The six Double lists are independent fields. Nothing here ties their lengths to each other
     * or to the size of buildingRoomData, so code that reads them by a shared index must check
     * each size.
     */
    public List<Double> buildingInfoManArr;
    public List<Double> buildingInfoMarginArr;
    public List<Double> buildingInfoNetArr;
    public List<Double> buildingInfoPowerArr;
    public List<Double> buildingInfoRentArr;
    public List<Double> buildingInfoWaterArr;
    public List<BuildingRoomDataBean> buildingRoomData;
    /**
     * Prices are held as strings, so arithmetic needs a parse first, as when
     * Double.parseDouble("1.5") gives 1.5. A null or non-numeric value would fail at that parse.
     */
    public String electricityCostPrice;
    public String electricityPrice;
    public String waterCostPrice;
    public String waterPrice;

    public final List<Double> getBuildingInfoManArr() {
        return this.buildingInfoManArr;
    }

    public final List<Double> getBuildingInfoMarginArr() {
        return this.buildingInfoMarginArr;
    }

    public final List<Double> getBuildingInfoNetArr() {
        return this.buildingInfoNetArr;
    }

    public final List<Double> getBuildingInfoPowerArr() {
        return this.buildingInfoPowerArr;
    }

    public final List<Double> getBuildingInfoRentArr() {
        return this.buildingInfoRentArr;
    }

    public final List<Double> getBuildingInfoWaterArr() {
        return this.buildingInfoWaterArr;
    }

    public final List<BuildingRoomDataBean> getBuildingRoomData() {
        return this.buildingRoomData;
    }

    public final String getElectricityCostPrice() {
        return this.electricityCostPrice;
    }

    public final String getElectricityPrice() {
        return this.electricityPrice;
    }

    public final String getWaterCostPrice() {
        return this.waterCostPrice;
    }

    public final String getWaterPrice() {
        return this.waterPrice;
    }

    /**
     * Setting any one series leaves the other series untouched.
     */
    public final void setBuildingInfoManArr(List<Double> buildingInfoManArr) {
        this.buildingInfoManArr = buildingInfoManArr;
    }

    public final void setBuildingInfoMarginArr(List<Double> buildingInfoMarginArr) {
        this.buildingInfoMarginArr = buildingInfoMarginArr;
    }

    public final void setBuildingInfoNetArr(List<Double> buildingInfoNetArr) {
        this.buildingInfoNetArr = buildingInfoNetArr;
    }

    public final void setBuildingInfoPowerArr(List<Double> buildingInfoPowerArr) {
        this.buildingInfoPowerArr = buildingInfoPowerArr;
    }

    public final void setBuildingInfoRentArr(List<Double> buildingInfoRentArr) {
        this.buildingInfoRentArr = buildingInfoRentArr;
    }

    public final void setBuildingInfoWaterArr(List<Double> buildingInfoWaterArr) {
        this.buildingInfoWaterArr = buildingInfoWaterArr;
    }

    public final void setBuildingRoomData(List<BuildingRoomDataBean> buildingRoomData) {
        this.buildingRoomData = buildingRoomData;
    }

    public final void setElectricityCostPrice(String electricityCostPrice) {
        this.electricityCostPrice = electricityCostPrice;
    }

    public final void setElectricityPrice(String electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public final void setWaterCostPrice(String waterCostPrice) {
        this.waterCostPrice = waterCostPrice;
    }

    public final void setWaterPrice(String waterPrice) {
        this.waterPrice = waterPrice;
    }
}
