// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.Language: the language of the
// map's labels.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public enum Language {
    zh,
    en
}
