/*
 * One deposit record: a name, a time kept as text, and a money amount as a double.
 */
package com.dorlania.cglandloard.bean;

/**
 * 功能描述：押金数据具体
 */

public final class DepositeDataBean {

    public String name;
    public String time;
    public double money;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * Reads 0.0 until set; as a double, amounts such as 0.1 are held in binary floating point and
     * may not be exact.
     */
    public final double getMoney() {
        return money;
    }

    public final void setMoney(double money) {
        this.money = money;
    }

}
