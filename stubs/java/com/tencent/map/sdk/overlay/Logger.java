// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The SDK's logger: writes to the Android log.
package com.tencent.map.sdk.overlay;

import android.util.Log;

public final class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        Log.e("TencentMapSDK", msg);
    }
}
