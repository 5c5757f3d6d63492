/*
 * Carries an int flag and a boolean together as one mutable object, with no equality or validation
 * logic.
 */
package com.dorlania.cglandloard.bean;

public final class BusImageFlag {

    public int flag;
    public boolean isImageFlag;

    public final int getFlag() {
        return flag;
    }

    public final boolean isImageFlag() {
        return this.isImageFlag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setImageFlag(boolean isImageFlag) {
        this.isImageFlag = isImageFlag;
    }
}
