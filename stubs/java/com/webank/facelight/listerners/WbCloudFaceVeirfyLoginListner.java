// Stand-in for the WeBank face SDK's com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner (the
// SDK's own spelling): told whether the SDK's login succeeded.
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {

    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
