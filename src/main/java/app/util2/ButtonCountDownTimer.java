/*
 * Drives a send-code button through a countdown: each tick disables it, turns it grey and shows
 * the whole seconds left, and when time runs out it restores the label, re-enables it and turns it
 * green.
 */
package app.util2;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenvatra.keylibrary.R;

/**
 * 验证码倒计时类
 */
public class ButtonCountDownTimer extends CountDownTimer {
    public TextView button;

    /**
     * @param millisInFuture
     *            总计时时长
     * @param countDownInterval
     *            倒计时间隔时间
     * @param button
     *            发送验证码的按钮
     */
    public ButtonCountDownTimer(long millisInFuture, long countDownInterval,
                                TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setBackgroundResource(R.drawable.selector_btn_gray);
        button.setEnabled(false);
        // Integer division truncates, so 59,800 ms left shows as 59.
        button.setText(millisUntilFinished / 1000 + " 秒重发");
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.selector_btn_green);
    }

}
