// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The SDK's hash helper (a stable hex hash of a string).
package com.tencent.map.sdk.overlay;

public final class HashUtils {

    public static String hash(String s) {
        return s == null ? "" : Integer.toHexString(s.hashCode());
    }
}
