/*
 * Builds and immediately shows an AlertDialog whose content view, size, position, dp padding,
 * dimming and theme come from constructor arguments. The Builder collects those values with
 * defaults, and its build passes them all to the constructor and returns the dialog it created.
 * After showing, the window is made focusable for text input and resizes for the soft keyboard.
 */
package app.rx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fenvatra.keylibrary.R;

/**
 * 可配置位置、边距和主题的弹窗
 */
public class LoadingDialog {

    /**
     * Builder is an inner class, so it is created from an existing LoadingDialog, such as one from
     * the no-argument constructor; build then creates a separate LoadingDialog.
     */
    public class Builder {
        public Context context;
        public View view;

        /**
         * 0 centers the window, 1 places it at the top and 2 at the bottom; any other value leaves
         * the window's gravity unchanged.
         */
        public int gravity = 0;
        public boolean fullHeight = false;
        public boolean fullWidth = false;
        public int width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        public int height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;


        public int verticalPadding = 0;
        /**
         * Padding values are in dp and are converted with dpToPx, so the default 13 becomes 39 px
         * at density 3.0 (13 * 3 + 0.5 = 39.5, truncated to 39).
         */
        public int horizontalPadding = 13;
        public boolean dimBehind = false;
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside = true;
        public int theme = R.style.NormalDialogTheme;

        public Builder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        public Builder setHorizontalPadding(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Only gravity and horizontal padding have setters; the other fields are public and can be
         * assigned directly before build.
         */
        public AlertDialog build() {
            return  new LoadingDialog(context, view, gravity, fullHeight, fullWidth, width, height, verticalPadding, horizontalPadding, dimBehind, cancelable, cancelOnTouchOutside, theme).getDialog();
        }

    }

    public AlertDialog dialog;

    public AlertDialog getDialog() {
        return dialog;
    }

    public LoadingDialog() {
    }

    /**
     * The dialog is shown inside this constructor, so creating a LoadingDialog puts it on screen.
     */
    public LoadingDialog(Context context, View view, int gravity, boolean fullHeight, boolean fullWidth, int width, int height, int verticalPadding, int horizontalPadding, boolean dimBehind, boolean cancelable, boolean cancelOnTouchOutside, int theme) {
        // fullWidth and fullHeight replace the width and height arguments with MATCH_PARENT.
        if (fullWidth) width = WindowManager.LayoutParams.MATCH_PARENT;
        if (fullHeight) height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog = new AlertDialog.Builder(context, theme).create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, height);
        }
        // The dialog is already showing when its content view and the window settings below are
        // applied.
        dialog.show();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        switch (gravity) {
            case 0:
                window.setGravity(Gravity.CENTER);
                break;
            case 1:
                window.setGravity(Gravity.TOP);
                break;
            case 2:
                window.setGravity(Gravity.BOTTOM);
                break;
        }
        //允许弹窗获取焦点并弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置键盘使其不覆盖
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置margin 值
        View decorView = window.getDecorView();
        // Padding on the decor view acts as an outer margin: horizontal on left and right,
        // vertical on top and bottom, each converted from dp.
        decorView.setPadding(dpToPx(context, horizontalPadding), dpToPx(context, verticalPadding), dpToPx(context, horizontalPadding), dpToPx(context, verticalPadding));
        //设置窗口属性
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // The dim flag is only added, never cleared, so dimBehind false keeps whatever dimming the
        // theme already sets.
        if (dimBehind) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        // Width and height are written into the attributes again, so the final size matches
        // setLayout, including the MATCH_PARENT overrides.
        params.width = width;
        params.height = height;
        window.setAttributes(params);

    }

    /**
     * Rounds by adding 0.5 before truncating, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28;
     * returns 0 when context is null.
     */
    public int dpToPx(Context context, float dpVal) {
        return (context != null) ? (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f) : 0;
    }


}
