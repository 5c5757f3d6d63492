/*
 * Holds four values, id, msg, notifyId and atitle, each with a final getter and setter over a
 * public field; nothing is computed or checked.
 */
package com.dorlania.cglandloard.bean;

public final class LogoutBean {
    public String id;
    public String msg;
    /**
     * An int, unlike the String id, so it reads 0 when never set rather than null.
     */
    public int notifyId;
    public String atitle;


    public final String getAtitle() {
        return this.atitle;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getNotifyId() {
        return this.notifyId;
    }

    public final void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }
}
