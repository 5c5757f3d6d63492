/*
 * Adds a list of OrderIdBean entries to what BaseBean holds. The list is null until set and is
 * returned without copying.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 楼盘编号
 */

public final class BuildingIdBean extends BaseBean{

    public List<OrderIdBean> orderId;

    public final List<OrderIdBean> getOrderId() {
        return orderId;
    }

    public final void setOrderId(List<OrderIdBean> orderId) {
        this.orderId = orderId;
    }
}
