/*
 * Receives the reply to the face-auth signature request sent by FaceVerifyDialog and turns it into
 * a face-verification run. A successful reply passes its app ID, order number, signature, user ID,
 * random string and license to FaceVerifyHelper, together with the name and ID card currently
 * typed in the dialog. The verification result then reaches the dialog's listener as onSuccess or
 * onFailure. Each listener call is skipped when no listener is set, and the dialog itself is never
 * dismissed here.
 */
package app.ui.dialog;

import android.util.Log;

import com.dorlania.cglandloard.bean.FaceSign;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.ui.FaceVerifyStatus;

import app.common.BaseRepository;
import app.core.FaceVerifyHelper;

public class FaceVerifyCallback extends BaseRepository<FaceSign> {

    public final FaceVerifyDialog dialog;

    public FaceVerifyCallback(FaceVerifyDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Request errors are reported to the dialog's listener as a failure.
     */
    @Override
    public void onError(String error) {
        if (dialog.listener != null) {
            dialog.listener.onFailure();
        }
    }

    @Override
    public void onFinish(FaceSign result) {
        // An unsuccessful reply starts nothing and is reported to the listener as a failure.
        if (result.isSuccess()) {
            // Name and ID card are read from the dialog's fields at this moment, so any edits made
            // while the request was pending are what gets verified.
            FaceVerifyHelper.startFaceVerify(
                    dialog.getHostContext(),
                    FaceVerifyStatus.Mode.ACT,
                    result.getAppId(),
                    result.getOrderNo(),
                    result.getFaceAuthSign(),
                    dialog.nameEdit.getText().toString(),
                    result.getWebankUserid(),
                    dialog.idCardEdit.getText().toString(),
                    result.getRandomStr(),
                    result.getLicense(),
                    ((WbFaceVerifyResult face) -> {
                        // A null result reports nothing to the listener.
                        if (face != null) {
                            if (face.isSuccess()) {
                                if (dialog.listener != null) {
                                    // The fields are read again here, after verification finishes,
                                    // rather than captured at request time.
                                    dialog.listener.onSuccess(
                                            dialog.nameEdit.getText().toString(),
                                            dialog.idCardEdit.getText().toString());
                                }
                            } else {
                                if (dialog.listener != null) {
                                    dialog.listener.onFailure();
                                }

                                // Failure details are only logged, after the listener has been
                                // told. The extra compare-server line adds live rate and
                                // similarity.
                                WbFaceError wbFaceError = face.getError();
                                if (wbFaceError != null) {
                                    Log.d("FaceVerifyDialog", "刷脸失败！domain=" + wbFaceError.getDomain() 
                                            + " ;code= " + wbFaceError.getCode() 
                                            + " ;desc=" + wbFaceError.getDesc() 
                                            + ";reason=" + wbFaceError.getReason() 
                                            + ";sign=" + face.getSign());

                                    if (wbFaceError.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d("FaceVerifyDialog", "对比失败，liveRate=" + face.getLiveRate() 
                                                + "; similarity=" + face.getSimilarity() 
                                                + ";sign=" + face.getSign());
                                    }
                                }
                            }
                        }
                    }));
        } else if (dialog.listener != null) {
            dialog.listener.onFailure();
        }
    }
}
