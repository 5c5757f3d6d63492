/*
 * Base for the app's centered pop-ups. The constructor configures the window once, while onStart
 * and show resize and rescale it each time the dialog appears. initWindow removes the title bar,
 * sets a transparent background, records the host context and adjusts the window's attribute
 * object. onStart then sizes the window to 85% of the screen width, and subclasses may call
 * setWidthRatio afterwards to replace that ratio. The stored host context is shared by onStart,
 * show and setWidthRatio.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.dorlania.cglandloard.R;

import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.AutoSizeCompat;

public class CenterDialog extends Dialog {

    /**
     * Captured from the window in initWindow; height and gravity are then written straight onto
     * this same object.
     */
    public WindowManager.LayoutParams layoutParams;
    public Context context;

    public CenterDialog(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initWindow(context);
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    public Context getHostContext() {
        return this.context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context hostContext = getHostContext();
        // Throws NullPointerException through Intrinsics when no host context is stored, so
        // setHostContext(null) makes the dialog fail on start.
        if (hostContext == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Resources resources = hostContext.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "mContext!!.resources");
            // Example: a 1080 px wide screen gives (int)(1080 * 0.85) = 918 px; -2 is
            // WRAP_CONTENT, so height follows the content.
            int width = (int) ((double) resources.getDisplayMetrics().widthPixels * 0.85);
            Window window = getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                window.setLayout(width, -2);
                setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        Context hostContext = getHostContext();
        // Reapplies AutoSize's global density after showing, passing null resources when no host
        // context is set.
        AutoSizeCompat.autoConvertDensityOfGlobal(hostContext != null ? hostContext.getResources() : null);
    }

    public final void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setHostContext(Context context) {
        this.context = context;
    }

    public final void initWindow(Context mContext) {
        Window dialogWindow;
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before any content view is
        // set, which is why it runs from the constructor.
        requestWindowFeature(1);
        Window currentWindow = this.getWindow();
        if (currentWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            currentWindow.setBackgroundDrawableResource(R.drawable.transparent_bg);
            this.setHostContext(mContext);
            Window window = this.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                dialogWindow = window;
                this.layoutParams = dialogWindow.getAttributes();
                WindowManager.LayoutParams params = this.layoutParams;
                if (params == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    params.alpha = 1.0F;
                    dialogWindow.setAttributes(params);
                    params = this.layoutParams;
                    if (params != null) {
                        if (params == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER.
                        params.height = -1;
                        if (params == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        params.gravity = 17;
                    }
                }
            }
        }
    }

    /**
     * Recomputes the width from the host screen and keeps wrap-content height; for example, ratio
     * 0.75 on 1080 px gives 810 px. Subclasses call it from onStart after super.onStart so that it
     * overrides the 85% width.
     */
    public final void setWidthRatio(float ratio) {
        Context hostContext = this.getHostContext();
        if (hostContext == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Resources resources = hostContext.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "mContext!!.resources");
            int width = (int) ((float) resources.getDisplayMetrics().widthPixels * ratio);
            Window window = this.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                window.setLayout(width, -2);
            }
        }
    }
}
