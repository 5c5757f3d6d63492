/*
 * Holds the values of a face-verification response as strings. These are a result and message,
 * plus license, appId, orderNo, version, webankUserid, faceAuthSign and randomStr. Every accessor
 * only reads or writes its field.
 */
package com.dorlania.cglandloard.bean;

/**
 * 功能描述：面部认证类
 */

public class FaceBean {


    public String result;
    public String license;
    public String appId;
    public String orderNo;
    public String version;
    public String message;
    public String webankUserid;
    public String faceAuthSign;
    public String randomStr;

    /**
     * result is free text; nothing in this class interprets it as success or failure.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The license string is stored exactly as received, with no check.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWebankUserid() {
        return webankUserid;
    }

    public void setWebankUserid(String webankUserid) {
        this.webankUserid = webankUserid;
    }

    /**
     * faceAuthSign is only stored; this class neither computes nor verifies any signature.
     */
    public String getFaceAuthSign() {
        return faceAuthSign;
    }

    public void setFaceAuthSign(String faceAuthSign) {
        this.faceAuthSign = faceAuthSign;
    }

    /**
     * randomStr is kept as given; nothing here generates or validates it.
     */
    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }
}
