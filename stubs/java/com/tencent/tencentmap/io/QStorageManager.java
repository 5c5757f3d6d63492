// Stand-in for the Tencent map SDK internals' com.tencent.tencentmap.io.QStorageManager: the SDK's data
// directories under the app's files directory (plain stand-in: it gives the paths).
package com.tencent.tencentmap.io;

import android.content.Context;

import java.io.File;

public final class QStorageManager {

    private static QStorageManager instance;
    private final String root;

    private QStorageManager(Context context) {
        this.root = new File(context.getFilesDir(), "tencentmapsdk").getPath();
    }

    public static synchronized QStorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new QStorageManager(context);
        }
        return instance;
    }

    private static String sub(String base, String subKey) {
        return subKey == null ? base : base + "/" + subKey;
    }

    public String getMapPath() {
        return root + "/map";
    }

    public String getSatPath() {
        return root + "/sat";
    }

    public String getConfigPath(String subKey) {
        return sub(root + "/config", subKey);
    }

    public String getAssetsLoadPath(String subKey) {
        return sub(root + "/assets", subKey);
    }

    public String getRouteBlockPath() {
        return root + "/routeblock";
    }
}
