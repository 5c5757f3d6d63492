// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Turns map positions into screen points and back (Web Mercator about the map centre at the current scale).
package com.tencent.map.sdk.overlay;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;

public class Projection {

    /** Pixels of the whole world at zoom 20. */
    private static final double WORLD_PIXELS = 256.0 * (1 << 20);

    public GeoPoint center = new GeoPoint();
    /** 1 / 2^(20 - zoom). */
    public double scale = 1.0 / (1 << 10);
    public int width;
    public int height;

    private static double worldX(int lngE6) {
        return (lngE6 / 1e6 + 180.0) / 360.0 * WORLD_PIXELS;
    }

    private static double worldY(int latE6) {
        double sin = Math.sin(Math.toRadians(latE6 / 1e6));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_PIXELS;
    }

    public DoublePoint toScreen(GeoPoint point) {
        double x = (worldX(point.getLongitudeE6()) - worldX(center.getLongitudeE6())) * scale + width / 2.0;
        double y = (worldY(point.getLatitudeE6()) - worldY(center.getLatitudeE6())) * scale + height / 2.0;
        return new DoublePoint(x, y);
    }

    /** A distance in metres on the ground as screen pixels at the centre. */
    public double scaleDistance(double metres) {
        double metresPerWorldPixel = Math.cos(Math.toRadians(center.getLatitudeE6() / 1e6)) * 40075016.686 / WORLD_PIXELS;
        return metres / metresPerWorldPixel * scale;
    }

    public GeoPoint fromScreenLocation(DoublePoint point) {
        double wx = (point.x - width / 2.0) / scale + worldX(center.getLongitudeE6());
        double wy = (point.y - height / 2.0) / scale + worldY(center.getLatitudeE6());
        double lng = wx / WORLD_PIXELS * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / WORLD_PIXELS))));
        return new GeoPoint((int) (lat * 1e6), (int) (lng * 1e6));
    }
}
