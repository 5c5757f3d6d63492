/*
 * Pairs a path string with two markers, one boolean and one int, in a mutable holder that is
 * filled field by field.
 */
package com.dorlania.cglandloard.bean;

public final class BusImageMessage {

    public String path;
    public boolean isMessage;
    public int isUserIcon;

    public final String getPath() {
        return this.path;
    }

    public final boolean isMessage() {
        return this.isMessage;
    }

    /**
     * Returns the int field despite the boolean-style name, so callers compare it to a number.
     */
    public final int isUserIcon() {
        return this.isUserIcon;
    }

    public final void setMessage(boolean isMessage) {
        this.isMessage = isMessage;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setUserIcon(int isUserIcon) {
        this.isUserIcon = isUserIcon;
    }
}
