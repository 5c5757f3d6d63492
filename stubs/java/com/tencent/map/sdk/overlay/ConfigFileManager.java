// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Places the SDK's config files (map style, icons) in the config directory: from a custom path when one is set, else none (the stand-in ships no config files).
package com.tencent.map.sdk.overlay;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ConfigFileManager {

    public static String customAssetsPath;
    public static String customLocalPath;

    public static void setCustomAssetsPath(String path) {
        customAssetsPath = path;
    }

    public static void setCustomLocalPath(String path) {
        customLocalPath = path;
    }

    public static void prepareConfigDir(ConfigStore store, String configPath) {
        FileUtils.ensureDir(configPath);
    }

    /** Copies the named file from the custom assets or local path into the config directory. */
    public static void copyConfigFile(Context context, ConfigStore store, String configPath, String name) {
        try {
            InputStream in;
            if (customAssetsPath != null) {
                in = context.getAssets().open(customAssetsPath + "/" + name);
            } else if (customLocalPath != null && new File(customLocalPath, name).exists()) {
                in = new FileInputStream(new File(customLocalPath, name));
            } else {
                return;
            }
            try (InputStream src = in; OutputStream out = new FileOutputStream(new File(configPath, name))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = src.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Logger.error("config file " + name + ": " + e);
        }
    }
}
