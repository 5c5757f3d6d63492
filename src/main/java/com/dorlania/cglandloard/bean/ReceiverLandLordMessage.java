/*
 * Extends BaseBean with two separate lists of Message objects, isOverLandLordNew and
 * noOverLandLordNew. Each list is null until set and is stored by reference, and nothing here
 * moves a Message between them.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class ReceiverLandLordMessage extends BaseBean {
    public List<Message> isOverLandLordNew;
    public List<Message> noOverLandLordNew;

    /**
     * The getter for this list is named isOverLandLordNew() and its setter setOverLandLordNew(),
     * in the boolean naming style even though it returns a List, so callers must use these exact
     * names.
     */
    public final List<Message> isOverLandLordNew() {
        return this.isOverLandLordNew;
    }

    public final void setOverLandLordNew(List<Message> isOverLandLordNew) {
        this.isOverLandLordNew = isOverLandLordNew;
    }

    public final List<Message> getNoOverLandLordNew() {
        return this.noOverLandLordNew;
    }

    public final void setNoOverLandLordNew(List<Message> noOverLandLordNew) {
        this.noOverLandLordNew = noOverLandLordNew;
    }
}
