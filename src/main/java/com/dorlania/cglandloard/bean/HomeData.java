/*
 * Adds a year string and a list of HomeDataBean entries to the members inherited from BaseBean;
 * its getters return the stored references without copying.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class HomeData extends BaseBean {

    public String year;
    public List<HomeDataBean> viewDatas;

    public final List<HomeDataBean> getViewDatas() {
        return this.viewDatas;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setViewDatas(List<HomeDataBean> viewDatas) {
        this.viewDatas = viewDatas;
    }

    public final void setYear(String value) {
        this.year = value;
    }
}
