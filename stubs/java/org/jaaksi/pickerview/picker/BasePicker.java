// Stand-in for jaaksi PickerView (not served): a bottom dialog holding a top bar and a row of PickerViews.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = Color.WHITE;
    public static IDefaultTopBarCreator sDefaultTopBarCreator;

    public interface IDefaultTopBarCreator {
        ITopBar createDefaultTopBar(LinearLayout topBarContainer);
    }

    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context mContext;
    protected Interceptor mInterceptor;
    protected final LinearLayout mRootLayout;
    protected final LinearLayout mPickerContainer;
    private final ITopBar mTopBar;
    private Dialog mDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mRootLayout = new LinearLayout(context);
        mRootLayout.setOrientation(LinearLayout.VERTICAL);
        mRootLayout.setBackgroundColor(sDefaultPickerBackgroundColor);
        mTopBar = sDefaultTopBarCreator != null
                ? sDefaultTopBarCreator.createDefaultTopBar(mRootLayout) : new SimpleTopBar(context);
        mRootLayout.addView(mTopBar.getTopBarView());
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (sDefaultPaddingRect != null) {
            mPickerContainer.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top,
                    sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
        }
        mRootLayout.addView(mPickerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTopBar.getBtnCancel().setOnClickListener(v -> dismiss());
        mTopBar.getBtnConfirm().setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
    }

    /** Reports the selection to the caller's listener. */
    protected abstract void onConfirm();

    /**
     * Takes no tag or weight and gives every wheel weight 1; the library's createPickerView(tag,
     * weight) sets both per wheel.
     */
    protected PickerView<?> createPickerView() {
        PickerView<?> pickerView = new PickerView<>(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mPickerContainer.addView(pickerView, params);
        return pickerView;
    }

    public ITopBar topBar() {
        return mTopBar;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mRootLayout);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Used when no top-bar creator is set: cancel, title, confirm in a row. */
    private static final class SimpleTopBar implements ITopBar {
        private final LinearLayout bar;
        private final TextView cancel;
        private final TextView confirm;
        private final TextView title;

        SimpleTopBar(Context context) {
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            confirm = new TextView(context);
            confirm.setText("确定");
            confirm.setPadding(pad, pad, pad, pad);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(confirm);
        }

        @Override
        public View getTopBarView() {
            return bar;
        }

        @Override
        public View getBtnCancel() {
            return cancel;
        }

        @Override
        public View getBtnConfirm() {
            return confirm;
        }

        @Override
        public TextView getTitleView() {
            return title;
        }
    }
}
