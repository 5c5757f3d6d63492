/*
 * Adds to BaseBean one ContractInfoDataBean as viewData, read and replaced by reference through
 * one getter and setter.
 */
package com.dorlania.cglandloard.bean;

public final class ContractInfoBean extends BaseBean {

    public ContractInfoDataBean viewData;

    public final ContractInfoDataBean getViewData() {
        return this.viewData;
    }

    public final void setViewData(ContractInfoDataBean viewData) {
        this.viewData = viewData;
    }
}
