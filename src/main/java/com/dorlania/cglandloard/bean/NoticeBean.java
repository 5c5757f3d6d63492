/*
 * Extends BaseBean with one list of NoticeDataBean entries, which is null until assigned. The
 * setter keeps the caller's list reference rather than a copy.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class NoticeBean extends BaseBean {
    public List<NoticeDataBean> viewData;

    public final List<NoticeDataBean> getViewData() {
        return this.viewData;
    }

    public final void setViewData(List<NoticeDataBean> viewData) {
        this.viewData = viewData;
    }
}
