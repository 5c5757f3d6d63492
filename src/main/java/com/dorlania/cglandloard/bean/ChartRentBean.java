package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * Rent survey of one room type over a year: one row per month with the lowest, highest and
 * average rent, as strings.
 */
public final class ChartRentBean extends BaseBean {
    public List<ViewDataBean> viewData;

    public final List<ViewDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<ViewDataBean> viewData) {
        this.viewData = viewData;
    }

    public static final class ViewDataBean {
        public String min;
        public String max;
        public String avg;

        public final String getMin() {
            return min;
        }

        public final String getMax() {
            return max;
        }

        public final String getAvg() {
            return avg;
        }

        public final void setMin(String min) {
            this.min = min;
        }

        public final void setMax(String max) {
            this.max = max;
        }

        public final void setAvg(String avg) {
            this.avg = avg;
        }
    }
}
