/*
 * Holds a room list reply: a message string, a result string and a list of RoomListViewData
 * groups. Each getter and setter stores or returns the same reference without copying.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class RoomListBean {

    public String message;
    public String result;
    public List<RoomListViewData> viewData;

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getResult() {
        return result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final List<RoomListViewData> getViewData() {
        return viewData;
    }

    public final void setViewData(List<RoomListViewData> viewData) {
        this.viewData = viewData;
    }
}
