// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Hears about a mask layer handed out to the app.
package com.tencent.map.sdk.overlay;

public interface LayerListener {
}
