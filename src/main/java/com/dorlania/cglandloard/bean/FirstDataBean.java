/*
 * One entry of FirstBean's list, holding five strings: two address-like values, a company name, a
 * year and a message. Each accessor only reads or writes its field.
 */
package com.dorlania.cglandloard.bean;

public final class FirstDataBean {

    public String adDataUrl;
    public String adUrl;
    public String comName;
    public String comYear;
    public String message;

    /**
     * adDataUrl and adUrl are separate fields; nothing here relates or validates them.
     */
    public final String getAdDataUrl() {
        return adDataUrl;
    }

    public final void setAdDataUrl(String adDataUrl) {
        this.adDataUrl = adDataUrl;
    }

    public final String getAdUrl() {
        return adUrl;
    }

    public final void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public final String getComName() {
        return comName;
    }

    public final void setComName(String comName) {
        this.comName = comName;
    }

    /**
     * comYear is kept as text, so no numeric range applies.
     */
    public final String getComYear() {
        return comYear;
    }

    public final void setComYear(String comYear) {
        this.comYear = comYear;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

}
