/*
 * Holds one deposit response: a result and message string, a grand total, and a list of per-entry
 * deposit records.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 功能描述：押金的底层东西
 */

public final class DepositeBean {

    public String result;
    public String message;
    public double allMoney;
    public List<DepositeDataBean> viewData;

    public final String getResult() {
        return result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * allMoney is stored separately, not summed from viewData, so the two can differ.
     */
    public final double getAllMoney() {
        return allMoney;
    }

    public final void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this bean's
     * data.
     */
    public final List<DepositeDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<DepositeDataBean> viewData) {
        this.viewData = viewData;
    }


}
