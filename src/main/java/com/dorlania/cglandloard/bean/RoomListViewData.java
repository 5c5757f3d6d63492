package com.dorlania.cglandloard.bean;

import d.f.a.a.a.b.a;
import d.f.a.a.a.b.c_2;

import java.util.List;

public final class RoomListViewData extends a<RoomListViewDialogBean> implements c_2 {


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

    /**
     * Both this and getItemType always return 0, while RoomListViewDataBean returns 1, so the two
     * classes differ by these values.
     */
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
