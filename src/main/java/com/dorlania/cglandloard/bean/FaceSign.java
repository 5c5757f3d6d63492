/*
 * Holds the seven signing values also found in FaceBean, on top of BaseBean's fields. It lacks
 * FaceBean's own result and message fields. No code here converts between the two classes; each
 * value is stored and returned unchanged.
 */
package com.dorlania.cglandloard.bean;

/**
 * 功能描述：创建人脸识别签名
 */

public class FaceSign extends BaseBean {


    /**
     * Unlike FaceBean, this class is not final in its methods nor its type, so subclasses may
     * override these accessors.
     */
    public String appId;
    public String orderNo;
    public String version;
    public String webankUserid;
    public String faceAuthSign;
    public String randomStr;
    public String license;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWebankUserid() {
        return webankUserid;
    }

    public void setWebankUserid(String webankUserid) {
        this.webankUserid = webankUserid;
    }

    /**
     * The signature string is only held here; nothing in this class builds, hashes or checks it.
     */
    public String getFaceAuthSign() {
        return faceAuthSign;
    }

    public void setFaceAuthSign(String faceAuthSign) {
        this.faceAuthSign = faceAuthSign;
    }

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    /**
     * license sits after the other signing fields here, while FaceBean lists it first; order has
     * no effect on the accessors.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
