/*
 * Wraps a list of RoomIdBean entries on top of the fields BaseBean brings, read and replaced
 * through one getter and setter.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class BuildingRoomBean extends BaseBean {

    public List<RoomIdBean> orderId;

    public final List<RoomIdBean> getOrderId() {
        return orderId;
    }

    public final void setOrderId(List<RoomIdBean> orderId) {
        this.orderId = orderId;
    }
}
