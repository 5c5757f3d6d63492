// Stand-in for the Tencent map SDK internals' com.tencent.map.tools.net.AdapterType: the network stacks the
// SDK can use.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.tools.net;

public enum AdapterType {
    Halley
}
