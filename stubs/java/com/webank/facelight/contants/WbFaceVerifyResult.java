// Stand-in for the WeBank face SDK's com.webank.facelight.contants.WbFaceVerifyResult: the outcome of a
// face verification.
package com.webank.facelight.contants;

public class WbFaceVerifyResult {

    private final boolean success;
    private final WbFaceError error;
    private final String sign;
    private final String liveRate;
    private final String similarity;

    public WbFaceVerifyResult(boolean success, WbFaceError error, String sign, String liveRate, String similarity) {
        this.success = success;
        this.error = error;
        this.sign = sign;
        this.liveRate = liveRate;
        this.similarity = similarity;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }
}
