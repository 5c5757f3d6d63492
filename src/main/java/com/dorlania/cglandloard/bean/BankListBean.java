/*
 * Wraps a list of BankCardBean items together with the result fields inherited from BaseBean.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 实现功能：银行卡列表类
 */
public final class BankListBean extends BaseBean {
  public List<BankCardBean> viewData;

  public final List<BankCardBean> getViewData() {
    return viewData;
  }

  public final void setViewData(List<BankCardBean> viewData) {
    this.viewData = viewData;
  }
}
