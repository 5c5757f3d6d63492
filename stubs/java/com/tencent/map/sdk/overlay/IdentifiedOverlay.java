// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An overlay element the engine knows by id (e.g. a marker image): it keeps what it is to show and draws nothing; a tap hits it when it falls inside its screen bounds.
package com.tencent.map.sdk.overlay;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;

import javax.microedition.khronos.opengles.GL10;

public class IdentifiedOverlay implements OverlayItem, MapElement {

    private static int nextId = 1;

    public final GlRenderer renderer;
    public final MarkerRenderOptions options;
    public int id;
    public int elementId;
    public boolean visible = true;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public GeoPoint screenOffset;
    public int updates;

    public IdentifiedOverlay(GlRenderer renderer, MarkerRenderOptions options) {
        this.renderer = renderer;
        this.options = options;
        this.id = nextId++;
        this.elementId = id;
    }

    public int getId() {
        return id;
    }

    public int getElementId() {
        return elementId;
    }

    /** The bounds of the element in E6 degrees: its position. */
    public Rect getBounds(Projection projection) {
        GeoPoint p = options.position;
        return p == null ? new Rect() : new Rect(p.getLongitudeE6(), p.getLatitudeE6(), p.getLongitudeE6(), p.getLatitudeE6());
    }

    /** The bounds of the element on screen: the icon placed at its anchor. */
    public Rect getScreenBounds(Projection projection) {
        if (options.position == null || projection == null) {
            return new Rect();
        }
        DoublePoint p = projection.toScreen(options.position);
        Bitmap icon = options.icons != null && options.icons.length > 0 ? options.icons[0] : null;
        int w = icon == null ? 0 : (int) (icon.getWidth() * scaleX);
        int h = icon == null ? 0 : (int) (icon.getHeight() * scaleY);
        int left = (int) (p.x - w * options.anchorU);
        int top = (int) (p.y - h * options.anchorV);
        return new Rect(left, top, left + w, top + h);
    }

    public void setPosition(GeoPoint position) {
        options.position = position;
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
    }

    public void setAlpha(float alpha) {
        options.alpha = alpha;
    }

    public void setRotation(int rotation) {
        options.rotation = rotation;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setIcons(String key, Bitmap[] icons) {
        options.icon(key, icons);
    }

    public void setPixelAnchored(boolean pixelAnchored) {
        options.pixelAnchored = pixelAnchored;
    }

    public void setScreenOffset(GeoPoint offset) {
        this.screenOffset = offset;
    }

    public void setZIndex(int zIndex) {
        options.zIndex = zIndex;
    }

    public void setLevel(int level) {
        options.level = level;
    }

    public void update() {
        updates++;
    }

    public void clear() {
        options.icons = null;
    }

    @Override
    public void draw(GL10 gl) {
    }

    @Override
    public boolean onTap(float x, float y) {
        return visible && getScreenBounds(renderer == null ? null : renderer.projection).contains((int) x, (int) y);
    }
}
