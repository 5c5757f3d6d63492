/*
 * Holds a room id string and an int roomNum in public fields whose getters and setters only read
 * or assign them; unset, they are null and 0.
 */
package com.dorlania.cglandloard.bean;

public final class RoomIdBean {
    public String roomId;
    public int roomNum;

    public final String getRoomId() {
        return this.roomId;
    }

    public final int getRoomNum() {
        return this.roomNum;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }
}
