// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A route drawn by the engine.
package com.tencent.map.sdk.overlay;

public class RouteElement {
}
