/*
 * Pairs an order id with an order name as two public Strings with pass-through accessors. Both
 * start as null and neither is checked, so an id can be set without a name or a name without an
 * id.
 */
package com.dorlania.cglandloard.bean;

public final class OrderIdBean {
    public String orderId;
    public String orderName;

    public final String getOrderName() {
        return this.orderName;
    }

    public final void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
