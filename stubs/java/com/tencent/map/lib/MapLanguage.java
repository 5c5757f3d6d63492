// Stand-in for the Tencent map SDK internals' com.tencent.map.lib.MapLanguage: the languages the map
// engine draws labels in.
package com.tencent.map.lib;

public enum MapLanguage {
    LAN_CHINESE,
    LAN_ENGLISH
}
