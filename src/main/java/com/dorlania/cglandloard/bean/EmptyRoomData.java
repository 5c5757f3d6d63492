/*
 * Wraps a list of occupancy-count items on top of the fields inherited from BaseBean; the getter
 * returns the list itself.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 类描述：空房总数和未住总数
 */

public class EmptyRoomData extends BaseBean {
    public List<EmptyRoomItemData> viewData;

    public List<EmptyRoomItemData> getViewData() {
        return viewData;
    }

    public void setViewData(List<EmptyRoomItemData> viewData) {
        this.viewData = viewData;
    }
}
