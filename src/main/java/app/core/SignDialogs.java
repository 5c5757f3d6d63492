/*
 * Shows a landscape dialog around a HandWriteView, saves the drawn signature to a file and
 * notifies a callback. Opening the dialog forces the activity into landscape, and the dismiss
 * listener restores portrait however the dialog closes.
 */
package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.HandWriteView;

import java.io.IOException;

/**
 * 签名对话框工具类
 *
 */
public class SignDialogs {

    /** 提交签名的回调接口 */
    public interface SignCallback {
        /**
         * 签名保存后的回调
         */
        void commit();
    }

    /**
     * 显示签名弹窗（横屏）
     * @param activity 当前 Activity
     * @param outHand  输出文件路径（签名图片保存路径）
     * @param callback 提交签名后的回调
     * @return AlertDialog 对话框实例
     */
    public static AlertDialog showSignDialog(Activity activity, String outHand, SignCallback callback) {
        // Orientation is forced before the dialog is sized, so the screen metrics below are read
        // after the request.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AlertDialog dialog = UiHelper.showBottomFullDialog(R.layout.dialog_sign_view, activity);
        // Uses screen height as width and a share of screen width as height, with integer division
        // first. For example, a width of 1080 gives 1080 / 150 = 7, and 7 * 145 = 1015.
        dialog.getWindow().setLayout(
                UiHelper.getScreenHeight(activity),
                UiHelper.getScreenWidth(activity) / 150 * 145
        );

        HandWriteView view = dialog.findViewById(R.id.view);
        // Stroke width varies between 8 and 16, in the view's own units.
        view.setPaintWidthRange(8, 16);
        view.setPaintColor(activity.getResources().getColor(com.vondear.rxui.R.color.black));
        TextView tv = dialog.findViewById(R.id.textTxt);

        // Returning false lets the HandWriteView still receive the touch; the listener only hides
        // the hint text on first contact.
        view.setOnTouchListener((v, event) -> {
            tv.setVisibility(View.GONE);
            return false;
        });

        // 关闭按钮
        dialog.findViewById(R.id.out).setOnClickListener(v -> {
            dialog.dismiss();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });

        // 清除签名
        dialog.findViewById(R.id.clear).setOnClickListener(v -> {
            view.clear();
            // Clearing brings back the hint that the first touch hid.
            tv.setVisibility(View.VISIBLE);
        });

        // 提交签名
        dialog.findViewById(R.id.comminBtn).setOnClickListener(v -> {
            // An empty canvas is never saved; the user gets the sign_not message instead.
            if (view.isSigned()) {
                try {
                    view.save(outHand);
                    if (callback != null) {
                        try {
                            // Exceptions from the callback are swallowed, so the dialog still
                            // closes after a successful save.
                            callback.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialog.dismiss();
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "签名保存失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                UiHelper.showSuccessToast(activity, UiHelper.getString2(R.string.sign_not));
            }
        });

        // 对话框关闭时恢复竖屏
        dialog.setOnDismissListener(dialog1 ->
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        );

        // The dialog is returned already showing, so callers can dismiss it themselves; the
        // dismiss listener still restores portrait.
        return dialog;
    }
}
