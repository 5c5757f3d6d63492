// Stand-in for KLog (com.github.zhaokaiqiang.klog, com.socks.library.KLog; not served), the logger App.java calls
// under the obfuscated name d.a0.a.a: init(showLog) and e(tag, objects) to android.util.Log.
package com.socks.library;

import android.util.Log;

import java.util.Arrays;

public final class KLog {
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void e(String tag, Object... objects) {
        if (showLog) {
            Log.e(tag, objects == null ? "null" : objects.length == 1 ? String.valueOf(objects[0]) : Arrays.toString(objects));
        }
    }
}
