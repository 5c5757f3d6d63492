/*
 * Holds an app start-up response: start-up info, a login video value, a tap tone, a key and an IV
 * parameter. It also holds a result, a message field spelled messgae, and a list of FirstDataBean
 * entries. Extending LitePalSupport lets instances be saved and queried through the LitePal local
 * database library. The class and all its methods are final, and each accessor only reads or
 * writes its field.
 */
package com.dorlania.cglandloard.bean;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 功能描述：初始化
 */

public final class FirstBean extends LitePalSupport {

    public String appStartInfo;
    public String loginVideo;
    public String sKey;
    public String result;
    public String tapTone;
    public String ivParameter;
    public String messgae;
    public List<FirstDataBean> viewData;

    public final String getAppStartInfo() {
        return appStartInfo;
    }

    public final void setAppStartInfo(String appStartInfo) {
        this.appStartInfo = appStartInfo;
    }

    public final String getLoginVideo() {
        return loginVideo;
    }

    public final void setLoginVideo(String loginVideo) {
        this.loginVideo = loginVideo;
    }

    /**
     * The accessor pair uses SKey for the field sKey; the value is returned as the raw stored
     * string.
     */
    public final String getSKey() {
        return sKey;
    }

    public final void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public final String getResult() {
        return result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final String getTapTone() {
        return tapTone;
    }

    public final void setTapTone(String tapTone) {
        this.tapTone = tapTone;
    }

    /**
     * The IV parameter is stored as plain text; nothing here decodes or uses it.
     */
    public final String getIvParameter() {
        return ivParameter;
    }

    public final void setIvParameter(String ivParameter) {
        this.ivParameter = ivParameter;
    }

    /**
     * The accessors keep the field's spelling messgae, so callers must use getMessgae and
     * setMessgae.
     */
    public final String getMessgae() {
        return messgae;
    }

    public final void setMessgae(String messgae) {
        this.messgae = messgae;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this bean's entries.
     */
    public final List<FirstDataBean> getViewData() {
        return viewData;
    }

    public final void setViewData(List<FirstDataBean> viewData) {
        this.viewData = viewData;
    }
}
