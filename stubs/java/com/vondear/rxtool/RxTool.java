// Stand-in for RxTool (com.vondear.rxtool.RxTool): keeps the application context that the other
// Rx helpers (RxToast) use.
package com.vondear.rxtool;

import android.annotation.SuppressLint;
import android.content.Context;

public class RxTool {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("RxTool.init(context) was not called");
        }
        return context;
    }
}
