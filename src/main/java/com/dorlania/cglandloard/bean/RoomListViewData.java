/*
 * A top-level row for an expandable multi-type list. It carries a floor number and a list of
 * RoomListViewDataBean entries. It reports level 0 and item type 0, so an adapter can tell it
 * apart from the child classes, which report 1.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class RoomListViewData extends AbstractExpandableItem<RoomListViewDialogBean> implements MultiItemEntity {


    /**
     * setData only assigns this field. Nothing is added to the sub-item list kept by
     * AbstractExpandableItem, whose declared child type is RoomListViewDialogBean.
     */
    public List<RoomListViewDataBean> data;
    public int floor;

    public final List<RoomListViewDataBean> getData() {
        return data;
    }

    public final void setData(List<RoomListViewDataBean> data) {
        this.data = data;
    }

    public final int getFloor() {
        return floor;
    }

    public final void setFloor(int floor) {
        this.floor = floor;
    }

    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
