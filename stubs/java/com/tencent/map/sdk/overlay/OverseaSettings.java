// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The overseas map settings: whether it is authorised, dark mode, tile source and cache directory.
package com.tencent.map.sdk.overlay;

public class OverseaSettings {

    public boolean authorized;
    public boolean darkMode;
    public String cacheDir;
    public OverseaTileSource tileSource;

    public void loadSource(String path) {
        tileSource = new OverseaTileSource(darkMode ? path + "/dark" : path);
    }

    public OverseaTileSource getTileSource() {
        return tileSource;
    }
}
