/*
 * Adds to BaseBean a list of ViewDataBean rows, each pairing an age label with a colour and a
 * people figure, all kept as strings.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class ChartUserAgeBean extends BaseBean {
    public List<ViewDataBean> viewData;

    public final List<ViewDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    /**
     * Because peoples is text, totals or proportions across rows need each value parsed first, and
     * a null entry would fail that parse.
     */
    public static final class ViewDataBean {
        public String age;
        public String colors;
        public String peoples;

        public final String getAge() {
            return age;
        }

        public final String getColors() {
            return colors;
        }

        public final String getPeoples() {
            return peoples;
        }

        public final void setAge(String age) {
            this.age = age;
        }

        public final void setColors(String colors) {
            this.colors = colors;
        }

        public final void setPeoples(String peoples) {
            this.peoples = peoples;
        }
    }
}
