// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Hands out the configuration store of a sub key.
package com.tencent.map.sdk.overlay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class KeyedConfigStore {

    private static final Map<String, ConfigStore> stores = new HashMap<>();

    public static synchronized ConfigStore getStore(Context context, String subKey) {
        ConfigStore store = stores.get(subKey);
        if (store == null) {
            store = new ConfigStore();
            stores.put(subKey, store);
        }
        return store;
    }
}
