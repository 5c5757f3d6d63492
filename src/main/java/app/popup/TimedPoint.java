/*
 * A 2D point stamped with the wall-clock time of its creation or its last set call. velocityFrom
 * uses that stamp to divide the distance to another point by the milliseconds between them.
 */
package app.popup;

public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;
    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }
    public TimedPoint set(float x, float y){
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;
    }
    // 计算到另一点的速度
    public float velocityFrom(TimedPoint end) {
        long period = end.timestamp - timestamp;
        // Points stamped in the same millisecond return 0 here instead of an infinite or NaN
        // float. An end point stamped earlier gives a negative velocity.
        if (period == 0) {
            return 0;
        }
        //ms
        return distanceTo(end) / period;
    }


    //计算距离另一点的距离
    public float distanceTo(TimedPoint point) {
        return (float) Math.sqrt(Math.pow(point.x - x, 2) + Math.pow(point.y - y, 2));
    }
}
