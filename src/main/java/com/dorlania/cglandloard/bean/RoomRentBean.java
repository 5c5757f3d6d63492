/*
 * A reply built on BaseBean carrying two lists of RoomRentDataBean, viewData and viewData2, with
 * the same element type. The getters return the stored lists unchanged, which may be null.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class RoomRentBean extends BaseBean {


    public List<RoomRentDataBean> viewData;
    public List<RoomRentDataBean> viewData2;

    public final List<RoomRentDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<RoomRentDataBean> viewData) {
        this.viewData = viewData;
    }

    public final List<RoomRentDataBean> getViewData2() {
        return viewData2;
    }

    public final void setViewData2(List<RoomRentDataBean> viewData2) {
        this.viewData2 = viewData2;
    }
}
