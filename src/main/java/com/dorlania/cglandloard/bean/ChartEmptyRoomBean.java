/*
 * Holds two room counts, a message and a result as strings, and stands alone rather than extending
 * BaseBean.
 */
package com.dorlania.cglandloard.bean;

public final class ChartEmptyRoomBean {

    public String getAllRoomCount;
    public String getNullRoomCount;
    public String message;
    public String result;

    /**
     * The getter name repeats "Get" because the field itself begins with get, so a bean mapper
     * that pairs accessors with fields sees the property as getAllRoomCount.
     */
    public final String getGetAllRoomCount() {
        return this.getAllRoomCount;
    }

    public final String getGetNullRoomCount() {
        return this.getNullRoomCount;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setGetAllRoomCount(String getAllRoomCount) {
        this.getAllRoomCount = getAllRoomCount;
    }

    public final void setGetNullRoomCount(String getNullRoomCount) {
        this.getNullRoomCount = getNullRoomCount;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
