package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the phone and the installed app that requests send along.
 */
public class DeviceInfo {

    /**
     * Maker and model, e.g. "Xiaomi MI 9".
     */
    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * e.g. "Android 10".
     */
    public static String getPhoneSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The app's versionCode, or 0 if the package can't be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
