// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.TencentMapOptions: options a map is
// made with (sub key, custom style paths, satellite version, external surface and its size).
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {

    private String subKey;
    private String customAssetsPath;
    private String customLocalPath;
    private String satelliteVersion;
    private Object extSurface;
    private int extSurfaceWidth;
    private int extSurfaceHeight;

    public String getSubKey() {
        return subKey;
    }

    public String getCustomAssetsPath() {
        return customAssetsPath;
    }

    public String getCustomLocalPath() {
        return customLocalPath;
    }

    public String getSatelliteVersion() {
        return satelliteVersion;
    }

    public Object getExtSurface() {
        return extSurface;
    }

    public int getExtSurfaceWidth() {
        return extSurfaceWidth;
    }

    public int getExtSurfaceHeight() {
        return extSurfaceHeight;
    }
}
