// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.Marker: a marker added to
// the map. It keeps what it was made with, its tag and whether it takes clicks; it is not drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private final LatLng position;
    private final String title;
    private Object tag;
    private boolean clickable = true;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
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
