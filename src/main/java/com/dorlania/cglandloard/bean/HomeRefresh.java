/*
 * Carries one boolean flag, needRefresh, which stays false until it is set.
 */
package com.dorlania.cglandloard.bean;

public class HomeRefresh {
    public boolean needRefresh;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
