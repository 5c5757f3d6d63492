/*
 * Starts a face-verification session through WbCloudFaceVerifySdk. The caller's order, identity,
 * nonce, sign and app id are packed with fixed literal fields into an InputData inside a Bundle.
 * The Bundle also carries flags for the result pages, video upload and closed eyes. The SDK is
 * initialised (logged in) first, and only its success callback launches verification, which then
 * reports to the caller's listener. Login failures are logged and shown as an error toast chosen
 * by error domain.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

public class FaceVerifyHelper {

    public static void startFaceVerify(Context context, FaceVerifyStatus.Mode mode, String orderNo, String name, String idNo,
                                       String userId, String nonce, String faceId, String sign, String appId, WbCloudFaceVeirfyResultListener listener) {

        Bundle inputData = new Bundle();
        inputData.putSerializable("inputData",
                new WbCloudFaceVerifySdk.InputData(userId, "01", faceId, name, "ip", "gps", orderNo, "1.0.0", sign,
                        nonce, idNo, mode, appId));
        //用于判断是否显示结果页面
        inputData.putBoolean("showSuccessPage", true);
        inputData.putBoolean("showFailPage", true);
        //是否上传录像
        inputData.putBoolean("videoUpload", true);
        //是否允许闭眼
        inputData.putBoolean("enableCloseEyes", true);
        // Verification must not start before init reports success, so startWbFaceVeirifySdk is
        // called only from onLoginSuccess, with the same context.
        WbCloudFaceVerifySdk.getInstance().init(context, inputData, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                //登录成功后，调用WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk() 启动刷脸
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, listener);
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i("FaceVerifyHelper", "onLoginFailed!");
                //登录失败的回调
                if (error != null) {
                    Log.d("FaceVerifyHelper", "登录失败！" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter errors show the SDK's reason and log the package name, device
                    // errors show the SDK's description, and any other domain shows a generic
                    // login-failed message with the reason.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        UiHelper.showErrorToast(context,"传入参数有误！" + error.getReason());
                        Log.e("Error", "packageName: " + UiHelper.getAppContext().getPackageName() + "\nError :"  + error.getReason());
                    } else if (error.getDomain().equals("WBFaceErrorDomainDevices")) {
                        UiHelper.showErrorToast(context,error.getDesc());
                    } else {
                        UiHelper.showErrorToast(context,"登录刷脸sdk失败！" + error.getReason());
                    }

                } else {
                    // A null error only produces a log line, with no toast.
                    Log.e("FaceVerifyHelper", "sdk返回error为空！");
                }
            }
        });
    }

}
