// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The SDK's file helper.
package com.tencent.map.sdk.overlay;

import java.io.File;

public final class FileUtils {

    /** Makes the directory (and its parents) when it is not there. */
    public static void ensureDir(String path) {
        if (path != null) {
            new File(path).mkdirs();
        }
    }
}
