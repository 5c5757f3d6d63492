/*
 * Groups six cost categories of one item (deposit, rent, garbage, power, water and gas) on top of
 * BaseBean. Each category is a raw Object array with a plain getter and setter and no checks. The
 * setters keep the array reference the caller passed, so later changes to that array show through
 * the getters.
 */
package app.data.holder;

import com.dorlania.cglandloard.bean.BaseBean;

public final class ItemCosts extends BaseBean {

    /**
     * The element type is not constrained here, so readers must cast each entry.
     */
    public Object[] deposit;

    public Object[] rent;

    public Object[] garbage;

    public Object[] power;

    public Object[] water;

    public Object[] gas;

    public final Object[] getDeposit() {
        return deposit;
    }

    public final Object[] getGas() {
        return gas;
    }

    public final Object[] getGarbage() {
        return garbage;
    }

    public final void setPower(Object[] power) {
        this.power = power;
    }

    public final void setRent(Object[] rent) {
        this.rent = rent;
    }

    public final void setWater(Object[] water) {
        this.water = water;
    }

    public final Object[] getPower() {
        return power;
    }

    public final Object[] getRent() {
        return rent;
    }

    public final Object[] getWater() {
        return water;
    }

    public final void setDeposit(Object[] deposit) {
        this.deposit = deposit;
    }

    public final void setGas(Object[] gas) {
        this.gas = gas;
    }

    public final void setGarbage(Object[] garbage) {
        this.garbage = garbage;
    }

}
