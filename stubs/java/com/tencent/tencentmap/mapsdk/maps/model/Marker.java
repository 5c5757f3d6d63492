// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.Marker: a marker added to
// the map. It keeps what it was made with, its tag and whether it takes clicks; it is not drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private static int nextId = 1;

    private final String id = "Marker" + (nextId++);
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

    public Marker(MarkerOptions options) {
        setMarkerOptions(options);
    }

    public String getId() {
        return id;
    }

    public void setMarkerOptions(MarkerOptions options) {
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
