// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A component registered in ComponentRegistry under the name it reports.
package com.tencent.map.sdk.overlay;

public interface NamedComponent {
    String className();
}
