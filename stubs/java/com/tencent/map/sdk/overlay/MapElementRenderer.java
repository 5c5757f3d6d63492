// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Works out the camera that shows all given elements and points inside a screen rect: reports the scale (1 at zoom 20) and the centre.
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;

import java.util.List;

public class MapElementRenderer {

    /** Hears the fit result. */
    public interface ElementCallback {
        void onRenderDone(float scale, GeoPoint center);
    }

    public final MapCore mapCore;

    public MapElementRenderer(MapCore mapCore) {
        this.mapCore = mapCore;
    }

    /** Fits the points (elements carry no position in the stand-in) into the rect; the callback hears the result. */
    public void fitElements(List<?> elements, List<GeoPoint> points, Rect rect, ElementCallback callback) {
        if (points == null || points.isEmpty()) {
            callback.onRenderDone((float) mapCore.scale, mapCore.getCenter());
            return;
        }
        Projection projection = mapCore.state.projection;
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GeoPoint p : points) {
            DoublePoint s = projection.toScreen(p);
            minX = Math.min(minX, s.x);
            maxX = Math.max(maxX, s.x);
            minY = Math.min(minY, s.y);
            maxY = Math.max(maxY, s.y);
        }
        int width = Math.max(1, projection.width - rect.left - rect.right);
        int height = Math.max(1, projection.height - rect.top - rect.bottom);
        double spanX = (maxX - minX) / mapCore.scale;
        double spanY = (maxY - minY) / mapCore.scale;
        double scale = Math.min(width / Math.max(spanX, 1e-9), height / Math.max(spanY, 1e-9));
        scale = Math.min(scale, 1.0);
        GeoPoint center = projection.fromScreenLocation(
                new DoublePoint((minX + maxX) / 2, (minY + maxY) / 2));
        callback.onRenderDone((float) scale, center);
    }
}
