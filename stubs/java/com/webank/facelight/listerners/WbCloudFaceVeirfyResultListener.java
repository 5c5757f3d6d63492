// Stand-in for the WeBank face SDK's com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener (the
// SDK's own spelling): told the outcome of a face verification.
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
