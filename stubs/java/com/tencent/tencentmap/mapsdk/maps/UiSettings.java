// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.UiSettings: the map's control
// switches. The stand-in map has no controls or gestures, so the settings are only kept.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    private boolean compassEnabled;
    private boolean allGesturesEnabled = true;
    private int compassPaddingX;
    private int compassPaddingY;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }

    public void setCompassExtraPadding(int x, int y) {
        this.compassPaddingX = x;
        this.compassPaddingY = y;
    }
}
