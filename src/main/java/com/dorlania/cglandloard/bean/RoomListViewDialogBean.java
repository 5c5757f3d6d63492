package com.dorlania.cglandloard.bean;

import d.f.a.a.a.b.a;
import d.f.a.a.a.b.c_2;

import java.util.List;

/**
 * Wraps a list of room beans. getLevel and getItemType always return 1, the same as
 * RoomListViewDataBean.
 */
public final class RoomListViewDialogBean extends a<Object> implements c_2 {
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
