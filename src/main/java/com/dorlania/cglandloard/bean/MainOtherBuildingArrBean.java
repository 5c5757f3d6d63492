/*
 * Holds one building's record as plain mutable state. Each value lives in a public field and also
 * has a get/set pair that reads or overwrites it with no checks, so direct field access and the
 * accessors always see the same value. Nothing is computed or validated here, and the final class
 * means no subclass can change how the accessors behave.
 */
package com.dorlania.cglandloard.bean;

public final class MainOtherBuildingArrBean {
    public String buildingInfoID;
    public String buildingInfoName;
    /**
     * The room counts are ints and start at 0, so an object whose counts were never set cannot be
     * told apart from one that holds zero rooms.
     */
    public int buildingInfoTotalHadRoom;
    public int buildingInfoTotalRoom;
    public String buildingIsNew;
    public String cellImage;
    /**
     * deposit is an int here, unlike the String deposit in Message, so no fractional part can be
     * stored in it.
     */
    public int deposit;
    /**
     * The coordinates are Strings, not numbers, so a caller that needs them as numbers must parse
     * them and handle null or malformed text itself.
     */
    public String latitude;
    public String longitude;
    /**
     * These three amounts are floats that default to 0.0. A float keeps only about seven
     * significant digits, so storing 123456.78 reads back as 123456.78125.
     */
    public float mainHad;
    public float mainHadNot;
    public float mainShould;
    public String year;

    public final String getBuildingInfoID() {
        return this.buildingInfoID;
    }

    public final void setBuildingInfoID(String buildingInfoID) {
        this.buildingInfoID = buildingInfoID;
    }

    public final String getBuildingInfoName() {
        return this.buildingInfoName;
    }

    public final void setBuildingInfoName(String buildingInfoName) {
        this.buildingInfoName = buildingInfoName;
    }

    public final int getBuildingInfoTotalHadRoom() {
        return this.buildingInfoTotalHadRoom;
    }

    public final void setBuildingInfoTotalHadRoom(int buildingInfoTotalHadRoom) {
        this.buildingInfoTotalHadRoom = buildingInfoTotalHadRoom;
    }

    public final int getBuildingInfoTotalRoom() {
        return this.buildingInfoTotalRoom;
    }

    public final void setBuildingInfoTotalRoom(int buildingInfoTotalRoom) {
        this.buildingInfoTotalRoom = buildingInfoTotalRoom;
    }

    public final String getBuildingIsNew() {
        return this.buildingIsNew;
    }

    public final void setBuildingIsNew(String buildingIsNew) {
        this.buildingIsNew = buildingIsNew;
    }

    public final String getCellImage() {
        return this.cellImage;
    }

    public final void setCellImage(String cellImage) {
        this.cellImage = cellImage;
    }

    public final int getDeposit() {
        return this.deposit;
    }

    public final void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final float getMainHad() {
        return this.mainHad;
    }

    public final void setMainHad(float mainHad) {
        this.mainHad = mainHad;
    }

    public final float getMainHadNot() {
        return this.mainHadNot;
    }

    public final void setMainHadNot(float mainHadNot) {
        this.mainHadNot = mainHadNot;
    }

    public final float getMainShould() {
        return this.mainShould;
    }

    public final void setMainShould(float mainShould) {
        this.mainShould = mainShould;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setYear(String year) {
        this.year = year;
    }
}
