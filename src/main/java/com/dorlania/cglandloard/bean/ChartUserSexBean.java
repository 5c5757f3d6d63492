/*
 * Adds to BaseBean a list of ViewDataBean rows, each pairing a sex value with a people figure,
 * both kept as text.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class ChartUserSexBean extends BaseBean {
    public List<ViewDataBean> viewData;

    public final List<ViewDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    /**
     * There is no row limit and no uniqueness rule, so two rows with the same sex are both kept as
     * given.
     */
    public static final class ViewDataBean {
        public String peoples;
        public String sex;

        public final String getPeoples() {
            return peoples;
        }

        public final String getSex() {
            return sex;
        }

        public final void setPeoples(String peoples) {
            this.peoples = peoples;
        }

        public final void setSex(String sex) {
            this.sex = sex;
        }
    }
}
