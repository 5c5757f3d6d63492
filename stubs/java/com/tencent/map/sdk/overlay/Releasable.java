// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay whose engine resources are given back by release().
package com.tencent.map.sdk.overlay;

public interface Releasable {
    void release();
}
