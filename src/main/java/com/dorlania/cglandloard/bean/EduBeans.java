/*
 * Adds an integer code and a list of education entries to the fields inherited from BaseBean.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

/**
 * 功能描述：学历类
 */
public final class EduBeans extends BaseBean {
    public int code;
    public List<EduBean> viewData;

    /**
     * The code reads 0 until set; this class gives no meaning to particular values.
     */
    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final List<EduBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<EduBean> viewData) {
        this.viewData = viewData;
    }
}
