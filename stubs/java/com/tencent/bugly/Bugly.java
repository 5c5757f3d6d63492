// Stand-in for Tencent Bugly (com.tencent.bugly.Bugly, crash report + Beta upgrade). The served AAR
// (com.tencent.bugly:crashreport_upgrade:1.4.2) holds Java 7 class files without stack map frames, which
// the JVM refuses to load under Robolectric unless byte-code verification is switched off, and it starts
// background threads that report to Tencent's servers. This stand-in sends no crash reports; init only
// starts Beta's automatic upgrade check, which finds no newer version as there is no upgrade server.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Beta.init(context);
    }
}
