// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.Language: the language of the
// map's labels.
package com.tencent.tencentmap.mapsdk.maps.model;

public enum Language {
    zh,
    en
}
