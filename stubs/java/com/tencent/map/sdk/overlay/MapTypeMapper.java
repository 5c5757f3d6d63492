// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Maps the public map types (1000 normal, 1008 night, 1011 satellite) to engine styles and back.
package com.tencent.map.sdk.overlay;

import android.content.Context;

public class MapTypeMapper {

    public final Context context;
    public final String subKey;

    public MapTypeMapper(Context context, String subKey) {
        this.context = context;
        this.subKey = subKey;
    }

    public int toEngineStyle(int mapType) {
        switch (mapType) {
            case 1008:
                return 1;
            case 1011:
                return 2;
            default:
                return 0;
        }
    }

    public int toMapType(int style) {
        switch (style) {
            case 1:
                return 1008;
            case 2:
                return 1011;
            default:
                return 1000;
        }
    }
}
