// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Something of a map view that is given back when the view goes.
package com.tencent.map.sdk.overlay;

public interface Disposable {
    void dispose();
}
