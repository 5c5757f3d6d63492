// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight.tools.WbCloudFaceVerifySdk;
// a vendor AAR, not on a public registry). IT VERIFIES NOBODY: there is no camera check and no WeBank
// server here, so it can never report a successful verification. init checks only that the input data
// is there (a login failure with the params error domain otherwise); every verification then ends, on
// the main thread, with a failed result (user cancelled, no face verification service).
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    private static WbCloudFaceVerifySdk instance;

    /** What the app hands to init under the key "inputData". */
    public static class InputData implements Serializable {

        public final String name;
        public final String idType;
        public final String idNo;
        public final String orderNo;
        public final String clientIp;
        public final String gps;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String licence;

        public InputData(String name, String idType, String idNo, String orderNo, String clientIp, String gps,
                         String appId, String version, String nonce, String userId, String sign,
                         FaceVerifyStatus.Mode mode, String licence) {
            this.name = name;
            this.idType = idType;
            this.idNo = idNo;
            this.orderNo = orderNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.licence = licence;
        }
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void init(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner listener) {
        final boolean hasInput = data != null && data.getSerializable("inputData") instanceof InputData;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasInput) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空",
                            "inputData missing"));
                }
            }
        });
    }

    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WbFaceError error = new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "用户取消",
                        "no face verification service in this build");
                listener.onFinish(new WbFaceVerifyResult(false, error, null, null, null));
            }
        });
    }
}
