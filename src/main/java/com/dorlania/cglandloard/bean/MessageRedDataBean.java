/*
 * Holds four text values (cash, outRoom, roomRent and signContract) as public fields with plain
 * get/set pairs and no checks. It is the type nested under MessageRedBean.viewData, so its values
 * are reached through that wrapper. Each value starts as null, and any numeric use requires the
 * caller to parse it.
 */
package com.dorlania.cglandloard.bean;

public final class MessageRedDataBean {
    public String cash;
    public String outRoom;
    public String roomRent;
    public String signContract;

    public final String getCash() {
        return this.cash;
    }

    public final void setCash(String cash) {
        this.cash = cash;
    }

    public final String getOutRoom() {
        return this.outRoom;
    }

    public final void setOutRoom(String outRoom) {
        this.outRoom = outRoom;
    }

    public final String getRoomRent() {
        return this.roomRent;
    }

    public final void setRoomRent(String roomRent) {
        this.roomRent = roomRent;
    }

    public final String getSignContract() {
        return this.signContract;
    }

    public final void setSignContract(String signContract) {
        this.signContract = signContract;
    }
}
