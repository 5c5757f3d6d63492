/*
 * Adds to BaseBean three independent string lists (power, tem and water), stored and returned by
 * reference with no length or format check.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class ChartWaterAndPowerBean extends BaseBean {
    public List<String> power;
    /**
     * Kept as text like the other two lists, so each entry needs parsing before it is used as a
     * number.
     */
    public List<String> tem;
    public List<String> water;

    public final List<String> getPower() {
        return this.power;
    }

    public final List<String> getTem() {
        return this.tem;
    }

    public final List<String> getWater() {
        return this.water;
    }

    public final void setPower(List<String> power) {
        this.power = power;
    }

    public final void setTem(List<String> tem) {
        this.tem = tem;
    }

    public final void setWater(List<String> water) {
        this.water = water;
    }
}
