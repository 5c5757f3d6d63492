/*
 * Wraps a filled polygon for the native map engine: it keeps a deduplicated list of E6 geo
 * vertices, caches their bounding box, and copies colors, stroke, z-order, level and vertices into
 * a Polygon2D that the map core adds or updates. applyOptions and setPoints mark the shape as
 * modified, and onAdded, onDraw and drawLabel all go through updatePolygon, which submits only
 * when the polygon is new or modified and has at least three vertices. While hidden, the native
 * polygon is removed and its id reset to -1, so the next visible draw adds it again. A polygon
 * with label text draws its label overlay only when its projected box is more than 5 pixels on
 * each side, and raises that label above the polygon once through the engine bridge. release
 * detaches the overlay from the render controller, the map core and its listener list, and frees
 * the text bitmap.
 */
package com.tencent.map.sdk.overlay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.sdk.engine.jni.models.Polygon2D;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * overlay对多边形进行封装
 */
public class PolygonOverlay extends MarkerOverlayBase implements OverlayItem, OverlayLifecycle {
    /**
     * Vertices with nulls and repeats removed by setPoints; release sets this to null, and
     * setPoints creates a new list if it is null.
     */
    public List<GeoPoint> points = new ArrayList<>();
    /**
     * Monitor that guards textCache, so release and onStateChanged do not race on it.
     */
    public byte[] lock = new byte[0];
    public TextCache textCache = new TextCache();
    public GeoPoint centerPoint = new GeoPoint();
    public Rect labelRect = new Rect();
    public boolean dirty = false;
    public boolean labelAdded = false;
    /**
     * Cached E6 bounding box, where left/right are longitudes and top is the larger latitude, so
     * top >= bottom, unlike a screen Rect; setPoints clears it.
     */
    public Rect bounds;
    public MapCore sosoMap;
    public IdentifiedOverlay labelOverlay;
    public PolygonOptions options;
    public String labelText;
    /**
     * polygonId -1 means the polygon has not been submitted to the map core or was removed while
     * hidden.
     */
    public Polygon2D sosoPolygon;

    /**
     * If the engine or its map core is null, this returns early and leaves sosoPolygon and sosoMap
     * null; most methods check sosoMap first and do nothing.
     */
    public PolygonOverlay(MapEngine2 engine, PolygonOptions options) {
        if (engine == null || engine.mapCore == null) {
            return;
        }

        this.sosoPolygon = new Polygon2D();
        this.sosoPolygon.polygonId = -1;
        this.options = options;
        this.sosoMap = engine.mapCore;
        // The overlay registers itself as a map core listener only when the options carry
        // non-empty label text.
        if (options != null && !StringUtils.isEmpty(options.getText())) {
            this.sosoMap.addListener(this);
        }
    }

    /**
     * 把ARGB格式的颜色值转换到RGBA颜色数组
     *
     * @param color 颜色值
     * @return 颜色数组
     */
    public static int[] toRgbaArray(int color) {
        // Splits an ARGB int into channels in RGBA order, e.g. 0x80FF0000 gives [255, 0, 0, 128].
        int[] rgba = new int[4];
        rgba[0] = Color.red(color);
        rgba[1] = Color.green(color);
        rgba[2] = Color.blue(color);
        rgba[3] = Color.alpha(color);
        return rgba;
    }

    /**
     * Returns the cached box if there is one, or null for an empty or released vertex list.
     * Example: vertices (lat 10, lon 20) and (lat 30, lon 5) give left 5, right 20, top 30, bottom
     * 10.
     */
    private Rect computeBounds() {
        if (bounds != null) {
            return bounds;
        }

        if (points == null || points.isEmpty()) {
            return null;
        } else {
            GeoPoint point = points.get(0);
            int top = point.getLatitudeE6();
            int right = point.getLongitudeE6();
            int bottom = top;
            int left = right;
            for (int i = 1, num = points.size(); i < num; i++) {
                point = points.get(i);

                int latitude = point.getLatitudeE6();
                int longitude = point.getLongitudeE6();

                left = Math.min(left, longitude);
                right = Math.max(right, longitude);

                top = Math.max(top, latitude);
                bottom = Math.min(bottom, latitude);
            }

            bounds = new Rect(left, top, right, bottom);
            return bounds;
        }
    }

    /**
     * 设置多边形信息
     *
     * @param points 多边形路径
     */
    public final void setPoints(List<GeoPoint> points) {
        // A null or empty list is ignored, so the previous vertices stay.
        if (points == null || points.isEmpty()) {
            return;
        }

        // The cached box is cleared so computeBounds recomputes it from the new vertices.
        bounds = null;
        if (this.points == null) {
            this.points = new ArrayList<>();
        } else {
            this.points.clear();
        }

        // Each point is compared with every earlier entry of the input list, so the cost is
        // quadratic and the first occurrence wins, e.g. [A, B, A, C] becomes [A, B, C]; modified
        // is set only if at least one point is kept.
        for (int i = 0, num = points.size(); i < num; i++) {
            GeoPoint src = points.get(i);
            if (src == null) {
                continue;
            }
            boolean exists = false;
            // 判断该点是否与之前的点重复，若重复，屏蔽此点
            for (int j = 0; j < i; j++) {
                if (src.equals(points.get(j))) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                modified = true;
                this.points.add(src);
            }
        }
    }

    @Override
    public final Rect getBounds(Projection projection) {
        // Returns a copy so callers cannot change the cached bounds, and an empty Rect if the
        // constructor returned early or there are no vertices.
        Rect bounds;
        Rect labelRect = new Rect();
        if (sosoPolygon == null) {
            bounds = new Rect();
        } else {
            Rect computed = computeBounds();
            bounds = computed == null ? new Rect() : new Rect(computed);
        }

        // The label box is merged with top taking the maximum and bottom the minimum, the same
        // orientation that computeBounds uses.
        if (labelOverlay != null) {
            labelRect = labelOverlay.getBounds(projection);
            bounds.left = Math.min(bounds.left, labelRect.left);
            bounds.top = Math.max(bounds.top, labelRect.top);
            bounds.right = Math.max(bounds.right, labelRect.right);
            bounds.bottom = Math.min(bounds.bottom, labelRect.bottom);
        }

        return bounds;
    }

    @Override
    public final void setVisible(boolean visible) {
        if (sosoMap == null) {
            return;
        }

        // Nothing changes in the engine here; the render request lets onDraw remove or re-add the
        // native polygon.
        this.visible = visible;
        sosoMap.state.requestRender();
    }

    @Override
    public final void onAdded() {
        updatePolygon();
    }

    @Override
    public final void release() {
        if (sosoMap == null) {
            return;
        }
        // The overlay leaves the render controller first, under its list lock, so no further frame
        // draws it while the native polygon and resources are torn down.
        RenderController controller = sosoMap.state.renderController;
        synchronized (controller.overlays) {
            controller.overlays.remove(this);
        }
        if (sosoPolygon != null) {
            sosoMap.removePolygon(sosoPolygon.polygonId);
        }
        sosoMap.removeListener(this);

        // After this, setPoints has to rebuild the list before updatePolygon can submit again.
        if (points != null) {
            this.points.clear();
            this.points = null;
        }

        // The bitmap is recycled under lock so onStateChanged cannot see a half-released cache.
        synchronized (lock) {
            if (textCache != null) {
                TextCache cache = textCache;
                if (cache.bitmap != null && !cache.bitmap.isRecycled()) {
                    cache.bitmap.recycle();
                    cache.bitmap = null;
                }
                textCache = null;
            }
        }

        if (labelOverlay != null) {
            sosoMap.removeOverlay(labelOverlay);
            labelOverlay = null;
        }

        dirty = false;
    }

    /**
     * Submits the shape only when it was never submitted, or was submitted and then modified.
     */
    private void updatePolygon() {
        if (sosoMap == null) {
            return;
        }

        if (sosoPolygon.polygonId >= 0 && !modified) { // polygon已经提交，并且没有更新
            return;
        }

        // Two or fewer vertices cannot form an area; modified stays set, so a later call submits
        // once there are enough points.
        if (points == null || points.size() <= 2) {
            return;
        }

        sosoPolygon.color = toRgbaArray(fillColor);
        sosoPolygon.borderColor = toRgbaArray(strokeColor);
        sosoPolygon.borderWidth = strokeWidth;
        sosoPolygon.polygonMode = 1;
        sosoPolygon.zIndex = getZIndex();
        sosoPolygon.level = getLevel();
        int count = points.size();
        sosoPolygon.points = new Point[count];
        for (int i = 0; i < count; i++) {
            GeoPoint src = points.get(i);
            // Vertices are passed as integer points with x = longitude E6 and y = latitude E6.
            Point desc = new Point(src.getLongitudeE6(), src.getLatitudeE6());

            sosoPolygon.points[i] = desc;
        }

        // A -1 id takes the add path and stores the id the map core returns; any other id is
        // updated in place.
        if (-1 == sosoPolygon.polygonId) {
            // 添加polygon
            sosoPolygon.polygonId = sosoMap.addPolygon(sosoPolygon);
        } else if (modified) {
            // 更新polygon
            sosoMap.updatePolygon(sosoPolygon);
        }

        sosoMap.state.requestRender();
        // modified is cleared only after a submission, so a skipped call keeps the change pending.
        modified = false;
    }

    /**
     * 设置多边形参数
     *
     * @param polygonOptions 多边形参数
     */
    public final void applyOptions(PolygonOptions polygonOptions) {
        // A null options object changes nothing.
        if (polygonOptions == null) {
            return;
        }

        setFillColor(polygonOptions.getFillColor());
        setStrokeColor(polygonOptions.getStrokeColor());
        setStrokeWidth(polygonOptions.getStrokeWidth());
        setZIndex(polygonOptions.getZIndex());
        // setVisible has no effect when the map core is missing.
        setVisible(polygonOptions.isVisible());
        setLevel(polygonOptions.getLevel());

        // Null LatLngs and failed conversions are dropped before setPoints, which also removes
        // repeated points.
        List<LatLng> points = polygonOptions.getPoints();
        if (points != null) {
            int count = points.size();
            if (count > 0) {
                List<GeoPoint> vertice = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    LatLng latLng = points.get(i);
                    if (latLng == null) {
                        continue;
                    }

                    GeoPoint geoPoint = CoordinateConverter.toGeoPoint(latLng);
                    if (geoPoint != null) {
                        vertice.add(geoPoint);
                    }
                }
                setPoints(vertice);
            }
        }
        // Set even when no points were given, so the next updatePolygon pushes the new colors,
        // stroke and z-order.
        modified = true;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDraw(GL10 gl10) {
        // Called every frame from drawLabel; hiding removes the native polygon and resets the id,
        // so showing it again goes through addPolygon.
        if (sosoMap == null) {
            return;
        }

        // 更新Points
        if (!visible) {
            sosoMap.removePolygon(sosoPolygon.polygonId);
            sosoPolygon.polygonId = -1;
        } else {
            updatePolygon();
        }
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final boolean onTouch(float x, float y) {
        return false;
    }

    /**
     * Synchronized on this overlay, so two label draws cannot both pass the labelAdded check.
     */
    public final synchronized void drawLabel(Projection projection, GL10 gl10) {
        if (sosoMap == null) {
            return;
        }

        // 不可见时移除多边形
        if (!visible) {
            sosoMap.removePolygon(sosoPolygon.polygonId);
            sosoPolygon.polygonId = -1;
            return;
        }

        // Without label text, only the polygon is kept up to date and no size check is done.
        if (options == null || StringUtils.isEmpty(options.getText())) {
            updatePolygon();
            return;
        }

        // only draw when the polygon is larger than 5 pixels on screen
        boolean visible = false;
        if (sosoPolygon != null && computeBounds() != null) {
            Rect bounds = computeBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            GeoPoint leftTopPoint = new GeoPoint(top, left);
            GeoPoint rightBottomPoint = new GeoPoint(bottom, right);
            GeoPoint leftBottomPoint = new GeoPoint(bottom, left);
            GeoPoint rightTopPoint = new GeoPoint(top, right);

            // All four corners of the geo box are projected, and getBoundingBox takes their screen
            // extent. Example: corners that land at x 100..104 give width 4, so neither the
            // polygon nor the label is drawn this frame.
            DoublePoint[] polygonPoints = new DoublePoint[4];
            polygonPoints[0] = projection.toScreen(leftTopPoint);
            polygonPoints[1] = projection.toScreen(rightTopPoint);
            polygonPoints[2] = projection.toScreen(rightBottomPoint);
            polygonPoints[3] = projection.toScreen(leftBottomPoint);
            DoublePoint[] polygonBound = getBoundingBox(polygonPoints);
            Rect pgRect = new Rect((int) polygonBound[0].x, (int) polygonBound[0].y,
                    (int) polygonBound[1].x, (int) polygonBound[1].y);
            visible = Math.abs(pgRect.width()) > 5 && Math.abs(pgRect.height()) > 5;
        }

        if (!visible) {
            return;
        }

        onDraw(gl10);

        if (labelOverlay == null) {
            return;
        }

        labelOverlay.draw(gl10);
        labelText = "" + labelOverlay.getElementId();

        // referenceId stays -1 if there is no Polygon2D to place the label above.
        int referenceId = -1;
        if (!labelAdded && labelOverlay != null) {
            int elementId = labelOverlay.getElementId();
            if (sosoPolygon != null) {
                referenceId = sosoPolygon.polygonId;
            }

            // 将文字标注置于多边形之上
            MapState state = sosoMap.state;
            // The native call runs only while holding the bridge lock and with a non-zero handle,
            // and the lock is released in finally even if the call throws.
            if (state.bridge != null) {
                EngineBridge bridge = state.bridge;
                try {
                    bridge.lock();
                    if (bridge.handle != 0L) {
                        bridge.jni.nativeBringElementAbove(bridge.handle, elementId, referenceId);
                    }
                } finally {
                    bridge.unlock();
                }
            }
            // Set whether or not the bridge was available, so the raise is tried once per label.
            labelAdded = true;
        }
    }

    /**
     * Reads exactly indices 0..3, so the array needs at least four non-null points, and returns
     * [min corner, max corner].
     */
    public static DoublePoint[] getBoundingBox(DoublePoint[] polygon) {
        DoublePoint[] boundingBox = new DoublePoint[2];

        double minX = polygon[0].x;
        double minY = polygon[0].y;
        double maxX = polygon[0].x;
        double maxY = polygon[0].y;
        for (int i = 1; i < 4; ++i) {
            double x = polygon[i].x;
            double y = polygon[i].y;

            minX = x < minX ? x : minX;
            maxX = x > maxX ? x : maxX;
            minY = y < minY ? y : minY;
            maxY = y > maxY ? y : maxY;
        }

        boundingBox[0] = new DoublePoint(minX, minY);
        boundingBox[1] = new DoublePoint(maxX, maxY);
        return boundingBox;
    }

    @Override
    public final Rect getScreenRect(Projection projection) {
        // The four corners of getBounds are projected, and min/max gives a screen Rect with top <
        // bottom whatever way the projection turns the y axis; the int casts truncate toward zero.
        Rect bound = getBounds(projection);
        int left = bound.left;
        int right = bound.right;
        int top = bound.top;
        int bottom = bound.bottom;
        GeoPoint leftTopPoint = new GeoPoint(top, left);
        GeoPoint leftBottomPoint = new GeoPoint(bottom, left);
        GeoPoint rightBottomPoint = new GeoPoint(bottom, right);
        GeoPoint rightTopPoint = new GeoPoint(top, right);

        DoublePoint leftTopDbPoint = projection.toScreen(leftTopPoint);
        DoublePoint leftBottomDbPoint = projection.toScreen(leftBottomPoint);
        DoublePoint rightBottomDbPoint = projection.toScreen(rightBottomPoint);
        DoublePoint rightTopDbPoint = projection.toScreen(rightTopPoint);

        int minX = (int) Math.min(Math.min(leftTopDbPoint.x, leftBottomDbPoint.x),
                Math.min(rightBottomDbPoint.x, rightTopDbPoint.x));
        int minY = (int) Math.min(Math.min(leftTopDbPoint.y, leftBottomDbPoint.y),
                Math.min(rightBottomDbPoint.y, rightTopDbPoint.y));
        int maxX = (int) Math.max(Math.max(leftTopDbPoint.x, leftBottomDbPoint.x),
                Math.max(rightBottomDbPoint.x, rightTopDbPoint.x));
        int maxY = (int) Math.max(Math.max(leftTopDbPoint.y, leftBottomDbPoint.y),
                Math.max(rightBottomDbPoint.y, rightTopDbPoint.y));

        Rect rect = new Rect(minX, minY, maxX, maxY);
        return rect;
    }

    @Override
    public final void onStateChanged(int oldState) {
        // A state change reported as UNCHANGED is ignored.
        if (oldState == LayerState.UNCHANGED.code) {
            return;
        }

        if (sosoMap == null) {
            return;
        }

        Projection projection = sosoMap.state.projection;
        // Only polygons with label text go on to the label work below.
        if (sosoMap == null || options == null || StringUtils.isEmpty(options.getText())) {
            return;
        }

        // The text cache is created again if release has set it to null.
        synchronized (lock) {
            if (textCache == null) {
                textCache = new TextCache();
            }
        }

        // labelRect starts as an empty Rect; its four corners are read with the same top/bottom
        // orientation as the geo bounds and then projected to a screen box.
        GeoPoint leftTopPoint = new GeoPoint(labelRect.top, labelRect.left);
        GeoPoint rightTopPoint = new GeoPoint(labelRect.top, labelRect.right);
        GeoPoint rightBottomPoint = new GeoPoint(labelRect.bottom, labelRect.right);
        GeoPoint leftBottomPoint = new GeoPoint(labelRect.bottom, labelRect.left);

        DoublePoint[] polygonPoints = new DoublePoint[4];
        polygonPoints[0] = projection.toScreen(leftTopPoint);
        polygonPoints[1] = projection.toScreen(rightTopPoint);
        polygonPoints[2] = projection.toScreen(rightBottomPoint);
        polygonPoints[3] = projection.toScreen(leftBottomPoint);

        DoublePoint[] polygonBound = getBoundingBox(polygonPoints);
        Rect pgRect = new Rect((int) polygonBound[0].x, (int) polygonBound[0].y,
                (int) polygonBound[1].x, (int) polygonBound[1].y);
    }

    /**
     * Holds the label bitmap and paint, size limits of 900 by 180 by default, an element id
     * starting at -1, and a string-to-integer map; release recycles the bitmap.
     */
    public static final class TextCache {
        public Bitmap bitmap = null;
        public TextPaint paint = null;
        public int maxWidth = 900;
        public int maxHeight = 180;
        public int elementId = -1;
        public HashMap<String, Integer> cache = new HashMap();
    }
}
