// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The info window of a marker: whether it is shown, where, and the adapter that makes its view. Nothing is drawn.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import javax.microedition.khronos.opengles.GL10;

public abstract class InfoWindowController implements MapElement {

    public final MarkerManager markerManager;
    public final Marker marker;
    public TencentMap.InfoWindowAdapter infoWindowAdapter;
    public boolean visible;
    public LatLng position;
    public MarkerOptions options;
    public int screenX;
    public int screenY;
    public boolean screenPositionFixed;
    public int offsetX;
    public int offsetY;
    public int refreshes;

    public InfoWindowController(MarkerManager markerManager, Marker marker) {
        this.markerManager = markerManager;
        this.marker = marker;
        this.position = marker == null ? null : marker.getPosition();
    }

    public TencentMap.InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShown() {
        return visible;
    }

    public void hide() {
        visible = false;
    }

    public void refresh() {
        refreshes++;
    }

    public void clear() {
        visible = false;
        infoWindowAdapter = null;
    }

    public void updatePosition(LatLng position) {
        this.position = position;
    }

    public void updateOptions(MarkerOptions options) {
        this.options = options;
    }

    public void updateAnchor() {
        refreshes++;
    }

    public void setScreenPosition(int x, int y) {
        this.screenX = x;
        this.screenY = y;
        this.screenPositionFixed = true;
    }

    public void setScreenPositionFixed(boolean fixed) {
        this.screenPositionFixed = fixed;
    }

    public void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public void draw(GL10 gl) {
    }
}
