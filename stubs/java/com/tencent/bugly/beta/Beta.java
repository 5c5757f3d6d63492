// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta.Beta). There is no upgrade server: every
// check, automatic or manual, ends with "no new version" on the main thread, told to upgradeListener
// (with no UpgradeInfo) and to upgradeStateListener. The download and dialog settings are kept only.
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;

public class Beta {

    public static boolean autoInit = true;
    public static boolean autoDownloadOnWifi = false;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod = 0;
    public static int upgradeDialogLayoutId = 0;
    public static long initDelay = 3000;
    public static int largeIconId = 0;
    public static int smallIconId = 0;
    public static File storageDir;
    public static boolean showInterruptedStrategy = true;
    public static UpgradeListener upgradeListener;
    public static UpgradeStateListener upgradeStateListener;

    /** Called by Bugly.init. */
    public static void init(Context context) {
        if (autoInit && autoCheckUpgrade) {
            check(false, initDelay);
        }
    }

    /** A check asked for by the user. */
    public static void checkUpgrade() {
        check(true, 0);
    }

    private static void check(final boolean isManual, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(0, null, isManual, false);
                }
                if (upgradeStateListener != null) {
                    upgradeStateListener.onUpgradeNoVersion(isManual);
                }
            }
        }, Math.max(delay, 0));
    }
}
