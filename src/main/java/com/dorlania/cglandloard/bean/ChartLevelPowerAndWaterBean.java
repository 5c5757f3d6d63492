/*
 * Adds to BaseBean a single ViewDataBean with three separate string lists: floor, power and water.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class ChartLevelPowerAndWaterBean extends BaseBean {
    public ViewDataBean viewData;

    public final ViewDataBean getViewData() {
        return this.viewData;
    }

    public final void setViewData(ViewDataBean viewData) {
        this.viewData = viewData;
    }

    public static final class ViewDataBean {
        /**
         * Nothing here makes the three lists the same length. Reading power.get(i) for the floor
         * at index i therefore needs a size check on each list first.
         */
        public List<String> floor;
        public List<String> power;
        public List<String> water;

        public final List<String> getFloor() {
            return this.floor;
        }

        public final List<String> getPower() {
            return this.power;
        }

        public final List<String> getWater() {
            return this.water;
        }

        public final void setFloor(List<String> floor) {
            this.floor = floor;
        }

        public final void setPower(List<String> power) {
            this.power = power;
        }

        public final void setWater(List<String> water) {
            this.water = water;
        }
    }
}
