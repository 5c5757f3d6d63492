/*
 * Mirrors NoticeDataBean field for field, with adviceDate, buildingID, id, info, tokenID and
 * userPhone as public Strings with plain accessors, but it does not implement Serializable. All
 * fields start as null, and nothing is validated or converted.
 */
package com.dorlania.cglandloard.bean;

/**
 * Because it is not Serializable, an instance placed where Java serialization is required fails
 * with NotSerializableException. In those places the same data has to travel as NoticeDataBean.
 */
public final class NoticeListDataBean {
    public String adviceDate;
    public String buildingID;
    public String id;
    public String info;
    public String tokenID;
    public String userPhone;

    public final String getAdviceDate() {
        return this.adviceDate;
    }

    public final void setAdviceDate(String adviceDate) {
        this.adviceDate = adviceDate;
    }

    public final String getBuildingID() {
        return this.buildingID;
    }

    public final void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

    public final String getTokenID() {
        return this.tokenID;
    }

    public final void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public final String getUserPhone() {
        return this.userPhone;
    }

    public final void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
