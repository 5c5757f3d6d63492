/*
 * Holds one notice entry as six text fields, each public and paired with a get/set that passes the
 * value through unchanged. It is the element type of NoticeBean.viewData and is Serializable, so a
 * whole entry can be written with Java serialization.
 */
package com.dorlania.cglandloard.bean;

import java.io.Serializable;

/**
 * It has the same six fields as NoticeListDataBean but is serializable. The two types are not
 * related by inheritance, so converting one into the other means copying values field by field.
 */
public final class NoticeDataBean implements Serializable {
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
