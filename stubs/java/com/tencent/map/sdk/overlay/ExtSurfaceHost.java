// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An external surface that follows the map's theme and map type, with a callback told of the type.
package com.tencent.map.sdk.overlay;

public class ExtSurfaceHost {

    public interface Callback {
        void onMapTypeChanged(int mapType);

        static void dispatch(Callback callback, int mapType) {
            callback.onMapTypeChanged(mapType);
        }
    }

    public Callback callback;
    public int theme;
    public int mapType;

    public void update(int theme, int mapType) {
        this.theme = theme;
        this.mapType = mapType;
    }
}
