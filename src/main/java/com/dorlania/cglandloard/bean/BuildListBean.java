/*
 * A crop list response with its own message and result strings and a list of ViewDataBean items.
 * It extends nothing, so it lacks BaseBean's error field and isSuccess, and none of its classes
 * are Serializable.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 实现功能：作物列表类
 */
public class BuildListBean {

  /**
   * These duplicate BaseBean's message and result names without inheriting them, so code expecting
   * a BaseBean cannot accept this class.
   */
  public String message;
  public String result;
  /**
   * Null until set; an absent list and an empty one are distinct states for callers to handle.
   */
  public List<ViewDataBean> viewData;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public List<ViewDataBean> getViewData() {
    return viewData;
  }

  public void setViewData(List<ViewDataBean> viewData) {
    this.viewData = viewData;
  }

  /**
   * Static nested class, so items can be created without an enclosing BuildListBean instance.
   */
  public static class ViewDataBean {

    public String name;
    public String onlyId;
    public String orderId;
    public String town;
    public String type;

    //带证书标志
    public String bandStatus;

    /**
     * Unlike the beans above, these accessors are not final, so subclasses may override them.
     */
    public String getBandStatus() {
      return bandStatus;
    }

    public void setBandStatus(String bandStatus) {
      this.bandStatus = bandStatus;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getOnlyId() {
      return onlyId;
    }

    public void setOnlyId(String onlyId) {
      this.onlyId = onlyId;
    }

    public String getOrderId() {
      return orderId;
    }

    public void setOrderId(String orderId) {
      this.orderId = orderId;
    }

    public String getTown() {
      return town;
    }

    public void setTown(String town) {
      this.town = town;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }
  }
}
