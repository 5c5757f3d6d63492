// Stand-in for RxUI (com.vondear.rxui.view.dialog.RxDialog): a plain Dialog without a title bar
// and with a see-through window background, keeping its context in mContext.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class RxDialog extends Dialog {
    protected Context mContext;

    public RxDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
