/*
 * Writes app log lines at error level under the tag AppLog, but only when the application is
 * marked debuggable.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    public final void logIfDebuggable(String str) {
        Context context = UiHelper.getAppContext();
        if (isDebuggable(context)) {
            Log.e("AppLog", str);
        }
    }

    public final boolean isDebuggable(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
