/*
 * Adds to BaseBean a list of ViewDataBean rows, each giving a city with a colour, a count and a
 * people figure.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class ChartCensusBean extends BaseBean {
    public List<ViewDataBean> viewData;

    public final List<ViewDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    /**
     * All four values are strings, so count and peoples need parsing before any sum. Each row
     * stands alone, and nothing checks the format of colors.
     */
    public static final class ViewDataBean {
        public String city;
        public String colors;
        public String count;
        public String peoples;

        public final String getCity() {
            return city;
        }

        public final String getColors() {
            return colors;
        }

        public final String getCount() {
            return count;
        }

        public final String getPeoples() {
            return peoples;
        }

        public final void setCity(String city) {
            this.city = city;
        }

        public final void setColors(String colors) {
            this.colors = colors;
        }

        public final void setCount(String count) {
            this.count = count;
        }

        public final void setPeoples(String peoples) {
            this.peoples = peoples;
        }
    }
}
