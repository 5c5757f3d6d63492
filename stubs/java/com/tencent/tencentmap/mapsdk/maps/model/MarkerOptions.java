// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions: how a marker
// to be added looks (position, title, icon, anchor).
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Holds how a marker to be added should look, through chained setters. Only position, title, icon,
 * anchor and alpha can be set in this stub, so every other getter gives its field's default. The
 * SDK class also has setters such as rotation, zIndex, visible and draggable.
 */
public class MarkerOptions {

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float alpha = 1f;
    private float rotation;
    private float zIndex;
    private int level;
    private boolean visible = true;
    private boolean flat;
    private boolean clockwise = true;
    private boolean fastLoad;
    private boolean avoidAnnotation;
    private boolean infoWindowEnable = true;
    private boolean viewInfoWindow;
    private boolean draggable;
    private String snippet;
    private String contentDescription;
    private Object tag;
    private IndoorInfo indoorInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public boolean isFastLoad() {
        return fastLoad;
    }

    public boolean isAvoidAnnocation() {
        return avoidAnnotation;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public boolean isViewInfowindow() {
        return viewInfoWindow;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public Object getTag() {
        return tag;
    }

    public IndoorInfo getIndoorInfo() {
        return indoorInfo;
    }
}
