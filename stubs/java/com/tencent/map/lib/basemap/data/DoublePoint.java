// Stand-in for the Tencent map SDK internals' com.tencent.map.lib.basemap.data.DoublePoint: a screen point
// with double coordinates. Plain stand-in: it keeps its values.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.lib.basemap.data;

public class DoublePoint {

    public double x;
    public double y;

    public DoublePoint() {
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
