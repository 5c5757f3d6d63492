/*
 * Holds one cubic Bezier segment of a stroke, plus a width that narrows as drawing speed rises.
 * addPoint sets the four points, blends the start-to-end velocity with the previous velocity and
 * derives a new width. pointAt then samples position and width along the segment, and
 * getCurveLength estimates its length. lastVelocity and width carry over between addPoint calls,
 * so reusing one instance links consecutive segments.
 */
package app.popup;

public class BezierCurve {
    public int minWidth = 8;
    public int maxWidth = 16;

    /**
     * No ordering check is made. If minWidth exceeds maxWidth, the width grows with speed instead
     * of shrinking.
     */
    public void setWidthRange(int minWidth, int maxWidth){
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public TimedPoint startPoint;
    public TimedPoint controlPoint1;
    public TimedPoint controlPoint2;
    public TimedPoint endPoint;
    /**
     * Share of the newest velocity in the blend: 0.9 new and 0.1 previous.
     */
    public float velocityFilterWeight = 0.9f;
    public float width;
    public float widthDelta;
    public float lastWidth;
    /**
     * 当前速度
     */
    public float lastVelocity;

    public BezierCurve() {}

    public BezierCurve addPoint(TimedPoint startPoint, TimedPoint controlPoint1, TimedPoint controlPoint2, TimedPoint endPoint){
        this.startPoint = startPoint;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
        // The points' timestamps are in milliseconds, so this is distance per millisecond.
        float velocity = this.startPoint.velocityFrom(this.endPoint);
        velocity = Float.isNaN(velocity)? 0: velocity;
        velocity = (this.velocityFilterWeight * velocity) + (1f - this.velocityFilterWeight) * this.lastVelocity;
        // Example: with the range 8 to 16, a blended velocity of 2 gives 8 + 8 / 2 = 12. Any
        // velocity at or below 1 gives the full 16.
        float newWidth = this.minWidth + (this.maxWidth - this.minWidth) / Math.max(1f, velocity);
        this.lastVelocity = velocity;
        // lastWidth and widthDelta let pointAt move from the previous width to the new one across
        // this segment. On the first call width is still 0, so the first segment starts from zero
        // width.
        lastWidth = width;
        widthDelta = newWidth - width;
        width = newWidth;
        return this;
    }
    // 根据输入点/量化点 返回曲线的估算长度。
    public float getCurveLength() {
        float length = 0;
        double lastX = 0;
        double lastY = 0;
        // Sums 10 straight chords between t = 0, 0.1, up to 1. Chords never exceed the arc, so the
        // result is at most the true length.
        float lenghtStep = 10;
        for (int i = 0; i <= lenghtStep; i++) {
            // Calculate the Bezier (x, y) coordinate for this step.
            float t = ((float) i) / lenghtStep;
            double x = this.bezierValue(t, startPoint.x, controlPoint1.x,
                    controlPoint2.x, endPoint.x);
            double y = this.bezierValue(t, startPoint.y, controlPoint1.y,
                    controlPoint2.y, endPoint.y);

            if (i > 0) {
                double xDiff = x - lastX;
                double yDiff = y - lastY;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }

            lastX = x;
            lastY = y;
        }
        return length;
    }
    /**
     * Shared result object: each pointAt call overwrites it, so callers must copy any values they
     * keep.
     */
    public Point3 tempPoint = new Point3();
    /**
     * 得到在曲线上的一点，宽度按 t 的三次方插值
     *
     * @param t
     *            0~1 的一个数值常量
     */
    public Point3 pointAt(float t) {
        float t2 = t * t;
        float t3 = t2 * t;
        float u = 1.0f - t;
        float u2 = u * u;
        float u3 = u2 * u;
        // The same cubic Bernstein weights that bezierValue uses, computed in float.
        float coefficient1 = u2 * 3.0f * t;
        float coefficient2 = u * 3.0f * t2;
        float x = startPoint.x * u3 + controlPoint1.x * coefficient1
                + controlPoint2.x * coefficient2 + endPoint.x * t3;
        float y = u3 * startPoint.y + coefficient1 * controlPoint1.y
                + coefficient2 * controlPoint2.y + endPoint.y * t3;
        // Width eases in by t cubed. Example: at t = 0.5 it has covered only 1/8 of widthDelta
        // from lastWidth.
        tempPoint.set(x, y, this.lastWidth + t3 * this.widthDelta);
        return tempPoint;
    }

    /**
     *
     * 得到贝塞尔曲线值
     *
     * @param t
     *            0~1 一个数值常量，这个常量，标记点在曲线上的位移
     * @param start
     *            开始点
     * @param control1
     *            控制点1
     * @param control2
     *            控制点2
     * @param end
     *            结束点
     */
    public double bezierValue(float t, float start, float control1,
                              float control2, float end) {

        // At t = 0 this gives start, and at t = 1 it gives end; the control values pull the curve
        // between them.
        return start * (1.0 - t) * (1.0 - t) * (1.0 - t) + 3.0 * control1
                * (1.0 - t) * (1.0 - t) * t + 3.0 * control2 * (1.0 - t) * t
                * t + end * t * t * t;
    }
}
