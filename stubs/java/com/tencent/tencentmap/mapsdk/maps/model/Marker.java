// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.Marker: a marker added to
// the map. It keeps what it was made with and what is set on it (id, tag, position, icon, anchor, rotation,
// visibility, whether it takes clicks and shows an info window); it is not drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.map.sdk.overlay.MarkerCallback;

public class Marker {

    private static int nextId = 1;

    private final String id;
    private LatLng position;
    private String title;
    private Object tag;
    private boolean clickable = true;
    private boolean visible = true;
    private boolean removed;
    private boolean infoWindowEnabled = true;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotation;

    private MarkerOptions options;
    private int infoWindowRefreshes;

    public Marker(MarkerOptions options) {
        this(options, null, "Marker" + (nextId++));
    }

    /** A marker of the engine's marker overlay with the given id, added through the given callback. */
    public Marker(MarkerOptions options, MarkerCallback callback, String id) {
        this.id = id;
        setMarkerOptions(options);
    }

    public String getId() {
        return id;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        this.infoWindowEnabled = options.isInfoWindowEnable();
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Takes the marker off the map: it is then neither visible nor clickable. */
    public void remove() {
        removed = true;
        visible = false;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public void setInfoWindowEnable(boolean enabled) {
        this.infoWindowEnabled = enabled;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnabled;
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    public String getContentDescription() {
        return options.getContentDescription();
    }

    /** Asks for the info window to be drawn again; counts the requests. */
    public void refreshInfoWindow() {
        infoWindowRefreshes++;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
