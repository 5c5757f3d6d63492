/*
 * Holds three occupancy counts as strings. Extending LitePalSupport lets instances be saved and
 * queried through the LitePal local database library.
 */
package com.dorlania.cglandloard.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 类描述：空房和未住
 */
public class EmptyRoomItemData extends LitePalSupport {
    public String InNum;
    public String unoccupied;
    public String noInNum;

    public String getInNum() {
        return InNum;
    }

    public String getUnoccupied() {
        return unoccupied;
    }

    public String getNoInNum() {
        return noInNum;
    }

    /**
     * The parameter name differs in case from the field InNum, so the plain assignment writes the
     * field without needing this.
     */
    public void setInNum(String inNum) {
        InNum = inNum;
    }

    public void setUnoccupied(String unoccupied) {
        this.unoccupied = unoccupied;
    }

    public void setNoInNum(String noInNum) {
        this.noInNum = noInNum;
    }
}
