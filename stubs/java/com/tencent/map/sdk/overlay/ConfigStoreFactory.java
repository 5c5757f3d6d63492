// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Hands out the SDK's global configuration store.
package com.tencent.map.sdk.overlay;

import android.content.Context;

public final class ConfigStoreFactory {

    private static final ConfigStore store = new ConfigStore();

    public static ConfigStore getStore(Context context) {
        return store;
    }
}
