// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The base of the map's overlays: visibility, colours, stroke, z-index and level, and whether it changed since it was last handed to the engine.
package com.tencent.map.sdk.overlay;

import javax.microedition.khronos.opengles.GL10;

public abstract class MapOverlay {

    public boolean visible = true;
    public boolean modified;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public float zIndex;
    public int level;

    public void onIndoorStateChanged() {
    }

    /** Draws the overlay; the base draws nothing. */
    public void draw(GL10 gl) {
    }

    /** Whether a tap at the screen point hits the overlay; the base is never hit. */
    public boolean onTap(float x, float y) {
        return false;
    }

    /** The engine that holds the overlay, set when it is added. */
    public MapEngine2 owner;

    /** Takes the overlay off the map that holds it. */
    public void remove() {
        if (owner != null) {
            owner.removeOverlay(this);
        }
    }

    /** Whether the overlay shows expanded; the base never does. */
    public boolean isExpanded() {
        return false;
    }

    public void destroy() {
    }

    public void clear() {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        modified = true;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        modified = true;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        modified = true;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        modified = true;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        modified = true;
    }
}
