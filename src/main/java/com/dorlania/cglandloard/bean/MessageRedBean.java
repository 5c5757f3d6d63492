/*
 * Wraps a result string, a message string and one nested MessageRedDataBean, all as public fields
 * with pass-through accessors. viewData stays null until it is assigned, so callers must check it
 * before reading from it.
 */
package com.dorlania.cglandloard.bean;

public final class MessageRedBean {
    public String message;
    public String result;
    public MessageRedDataBean viewData;

    public final String getResult() {
        return this.result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final MessageRedDataBean getViewData() {
        return this.viewData;
    }

    public final void setViewData(MessageRedDataBean viewData) {
        this.viewData = viewData;
    }
}
