/*
 * Wraps a list of RoomContractDataBean records in viewData on top of BaseBean; the list stays null
 * until set.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class RoomContractBean extends BaseBean {
    public List<RoomContractDataBean> viewData;

    public final List<RoomContractDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<RoomContractDataBean> view) {
        viewData = view;
    }

}
