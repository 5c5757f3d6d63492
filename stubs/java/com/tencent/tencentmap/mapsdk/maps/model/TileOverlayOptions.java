// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions: how a
// tile overlay to be added is made (tile source, quality, z-index, disk cache directory).
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public class TileOverlayOptions {

    private TileProvider tileProvider;
    private boolean betterQuality = true;
    private int zIndex;
    private String diskCacheDir;
    private String versionInfo;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions betterQuality(boolean betterQuality) {
        this.betterQuality = betterQuality;
        return this;
    }

    public TileOverlayOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TileOverlayOptions diskCacheDir(String diskCacheDir) {
        this.diskCacheDir = diskCacheDir;
        return this;
    }

    public TileOverlayOptions versionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
        return this;
    }
}
