/*
 * A child-level wrapper for an expandable list. It carries a list of RoomListViewDataBean entries
 * and reports level 1 and item type 1. It is the declared sub-item type of RoomListViewData.
 */
package com.dorlania.cglandloard.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class RoomListViewDialogBean extends AbstractExpandableItem<Object> implements MultiItemEntity {
    public List<RoomListViewDataBean> data;

    public final List<RoomListViewDataBean> getData() {
        return data;
    }

    public final void setData(List<RoomListViewDataBean> data) {
        this.data = data;
    }

    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
