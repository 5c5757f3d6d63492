/*
 * Holds three float totals, five lists of Double values, a list of Float deposits and a list of
 * MainOtherBuildingArrBean entries. Each has a final getter and setter that read or write the
 * public field directly, and no total is computed from the lists.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

public final class HomeDataBean {


    /**
     * These floats default to 0.0f when never set, so an unset total looks the same as a stored
     * zero.
     */
    public float mainShould;
    public float mainHad;
    public float mainHadNot;

    /**
     * The lists stay null until assigned, so callers iterating them must check for null first.
     */
    public List<Double> mainRentArr;
    public List<Double> mainManArr;
    public List<Double> mainWaterArr;
    public List<Double> mainPowerArr;
    public List<Double> mainNetArr;
    /**
     * deposit holds Float while the other series hold Double, so code that combines them must
     * unbox and widen each element; for example, Float 1.5f becomes the double 1.5.
     */
    public List<Float> deposit;

    public List<MainOtherBuildingArrBean> mainOtherBuildingArr;


    /**
     * Returns the list itself, so edits made through it change this bean's data.
     */
    public final List<Float> getDeposit() {
        return this.deposit;
    }

    public final float getMainHad() {
        return this.mainHad;
    }

    public final float getMainHadNot() {
        return this.mainHadNot;
    }

    public final List<Double> getMainManArr() {
        return this.mainManArr;
    }

    public final List<Double> getMainNetArr() {
        return this.mainNetArr;
    }

    public final List<MainOtherBuildingArrBean> getMainOtherBuildingArr() {
        return this.mainOtherBuildingArr;
    }

    public final List<Double> getMainPowerArr() {
        return this.mainPowerArr;
    }

    public final List<Double> getMainRentArr() {
        return this.mainRentArr;
    }

    public final float getMainShould() {
        return this.mainShould;
    }

    public final List<Double> getMainWaterArr() {
        return this.mainWaterArr;
    }

    public final void setDeposit(List<Float> deposit) {
        this.deposit = deposit;
    }

    public final void setMainHad(float mainHad) {
        this.mainHad = mainHad;
    }

    public final void setMainHadNot(float mainHadNot) {
        this.mainHadNot = mainHadNot;
    }

    public final void setMainManArr(List<Double> mainManArr) {
        this.mainManArr = mainManArr;
    }

    public final void setMainNetArr(List<Double> mainNetArr) {
        this.mainNetArr = mainNetArr;
    }

    public final void setMainOtherBuildingArr(List<MainOtherBuildingArrBean> mainOtherBuildingArr) {
        this.mainOtherBuildingArr = mainOtherBuildingArr;
    }

    public final void setMainPowerArr(List<Double> mainPowerArr) {
        this.mainPowerArr = mainPowerArr;
    }

    public final void setMainRentArr(List<Double> mainRentArr) {
        this.mainRentArr = mainRentArr;
    }

    public final void setMainShould(float mainShould) {
        this.mainShould = mainShould;
    }

    public final void setMainWaterArr(List<Double> mainWaterArr) {
        this.mainWaterArr = mainWaterArr;
    }
}
