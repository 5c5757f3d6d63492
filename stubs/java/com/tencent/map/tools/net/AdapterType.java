// Stand-in for the Tencent map SDK internals' com.tencent.map.tools.net.AdapterType: the network stacks the
// SDK can use.
package com.tencent.map.tools.net;

public enum AdapterType {
    Halley
}
