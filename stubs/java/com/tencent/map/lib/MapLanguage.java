// Stand-in for the Tencent map SDK internals' com.tencent.map.lib.MapLanguage: the languages the map
// engine draws labels in.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.lib;

public enum MapLanguage {
    LAN_CHINESE,
    LAN_ENGLISH
}
