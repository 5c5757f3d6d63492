/*
 * Describes one room entry as a child row of an expandable list: building and order ids, floor and
 * number, monthly rent, service charge, starting water and power readings, picture references, a
 * tenant name and several status flags held as text. Each field has a plain getter and setter that
 * assign or return it with no checks or conversion. getLevel and getItemType both return the
 * constant 1, one below RoomListViewData, which returns 0. The generic child type is Object, so
 * any sub-items the base class holds are untyped.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class RoomListViewDataBean extends AbstractExpandableItem<Object> implements MultiItemEntity {
    public String buildingsId;
    public String deleteFlag;
    /**
     * A primitive int, so it reads 0 until set and cannot tell "floor 0" from "never filled".
     */
    public int floor;
    public String gateStatus;
    public String id;
    /**
     * Stored as a float, unlike roomServiceCharge, which is a String. A decimal amount such as
     * 1234.56 is held only approximately, so round or format it to two places before showing or
     * comparing sums.
     */
    public float monthlyRent;
    /**
     * Also a primitive int defaulting to 0; unlike id, it cannot be null.
     */
    public int num;
    public String orderId;
    /**
     * A meter starting reading kept as text, like waterInitialValue. Parse it before arithmetic:
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    public String powerInitialValue;
    public String roomIsAllpic;
    /**
     * A String reference, not image data; this class never checks or loads it.
     */
    public String roomMainPic;
    public String roomServiceCharge;
    public String roomSet;
    public String roomSynopsis;
    /**
     * May be null when never set; string concatenation would then show the text null.
     */
    public String roomTenantName;
    public String roomUnuse;
    public String securityStatus;
    /**
     * Flags such as status, gateStatus, securityStatus and deleteFlag are plain Strings with no
     * allowed set enforced here, so comparisons must use equals on the exact text.
     */
    public String status;
    public String type;
    public String waterInitialValue;

    public final String getBuildingsId() {
        return this.buildingsId;
    }

    public final String getDeleteFlag() {
        return this.deleteFlag;
    }

    public final int getFloor() {
        return this.floor;
    }

    public final String getGateStatus() {
        return this.gateStatus;
    }

    public final String getId() {
        return this.id;
    }

    public final float getMonthlyRent() {
        return this.monthlyRent;
    }

    public final int getNum() {
        return this.num;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPowerInitialValue() {
        return this.powerInitialValue;
    }

    public final String getRoomIsAllpic() {
        return this.roomIsAllpic;
    }

    public final String getRoomMainPic() {
        return this.roomMainPic;
    }

    public final String getRoomServiceCharge() {
        return this.roomServiceCharge;
    }

    public final String getRoomSet() {
        return this.roomSet;
    }

    public final String getRoomSynopsis() {
        return this.roomSynopsis;
    }

    public final String getRoomTenantName() {
        return this.roomTenantName;
    }

    public final String getRoomUnuse() {
        return this.roomUnuse;
    }

    public final String getSecurityStatus() {
        return this.securityStatus;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final String getWaterInitialValue() {
        return this.waterInitialValue;
    }

    public final void setBuildingsId(String buildingsId) {
        this.buildingsId = buildingsId;
    }

    public final void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public final void setFloor(int floor) {
        this.floor = floor;
    }

    public final void setGateStatus(String gateStatus) {
        this.gateStatus = gateStatus;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMonthlyRent(float monthlyRent) {
        this.monthlyRent = monthlyRent;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setPowerInitialValue(String powerInitialValue) {
        this.powerInitialValue = powerInitialValue;
    }

    public final void setRoomIsAllpic(String roomIsAllpic) {
        this.roomIsAllpic = roomIsAllpic;
    }

    public final void setRoomMainPic(String roomMainPic) {
        this.roomMainPic = roomMainPic;
    }

    public final void setRoomServiceCharge(String roomServiceCharge) {
        this.roomServiceCharge = roomServiceCharge;
    }

    public final void setRoomSet(String roomSet) {
        this.roomSet = roomSet;
    }

    public final void setRoomSynopsis(String roomSynopsis) {
        this.roomSynopsis = roomSynopsis;
    }

    public final void setRoomTenantName(String roomTenantName) {
        this.roomTenantName = roomTenantName;
    }

    public final void setRoomUnuse(String roomUnuse) {
        this.roomUnuse = roomUnuse;
    }

    public final void setSecurityStatus(String securityStatus) {
        this.securityStatus = securityStatus;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setWaterInitialValue(String waterInitialValue) {
        this.waterInitialValue = waterInitialValue;
    }

    /**
     * Fixed depth 1 regardless of state, so every instance sits one level below a
     * RoomListViewData.
     */
    public int getLevel() {
        return 1;
    }

    /**
     * Fixed view type 1, the same value RoomListViewDialogBean and RoomManBean.ViewDataBean
     * return. Within one adapter these types cannot be told apart by item type alone.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
