// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The SDK's global configuration; DefaultConfig when none is set.
package com.tencent.map.sdk.overlay;

public class GlobalConfig {

    public static GlobalConfig instance;

    public static class DefaultConfig extends GlobalConfig {
    }
}
