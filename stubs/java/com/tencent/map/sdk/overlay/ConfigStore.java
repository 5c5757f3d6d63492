// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A key/value store of the SDK's configuration (versions of the config files).
package com.tencent.map.sdk.overlay;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {

    public final Map<String, String> values = new HashMap<>();

    public String getString(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void remove(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
    }

    public String getConfigVersion() {
        return values.get("mapConfigVersion");
    }
}
