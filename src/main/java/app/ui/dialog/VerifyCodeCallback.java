/*
 * Receives the result of the SMS code request sent by IdentityVerifyDialog. On success it marks
 * the code as sent, which unblocks confirm. On failure or error it stops the dialog's countdown.
 */
package app.ui.dialog;

import com.dorlania.cglandloard.bean.BaseMessage;

import app.common.BaseRepository;
import app.core.ToastUtils;

public class VerifyCodeCallback extends BaseRepository<BaseMessage> {
    public final IdentityVerifyDialog verifyDialog;

    @Override
    public void onFinish(BaseMessage data) {
        if (data.isSuccess()) {
            // This flag is what lets the dialog's confirm button proceed.
            verifyDialog.codeSent = true;
            ToastUtils.showToast("发送验证码成功");

        } else {
            // 发送失败,结束倒计时
            verifyDialog.timer.cancel();
            // onFinish is called directly so the send button resets at once instead of waiting out
            // the rest of the countdown.
            verifyDialog.timer.onFinish();
        }
    }

    @Override
    public void onError(String errorMsg) {
        verifyDialog.timer.cancel();
        verifyDialog.timer.onFinish();
    }

    public VerifyCodeCallback(IdentityVerifyDialog identityVerifyDialog) {
        this.verifyDialog = identityVerifyDialog;
    }
}
