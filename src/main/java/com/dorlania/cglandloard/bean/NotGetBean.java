/*
 * Extends BaseBean with a single list of NotGetDataBean entries. The list is null until set, and
 * the setter stores the given reference as it is.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class NotGetBean extends BaseBean {
    public List<NotGetDataBean> viewData;

    public final List<NotGetDataBean> getViewData() {
        return this.viewData;
    }

    public final void setViewData(List<NotGetDataBean> viewData) {
        this.viewData = viewData;
    }
}
