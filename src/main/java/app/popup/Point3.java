package app.popup;

/**
 * A point on a stroke together with the stroke width there.
 */
public class Point3 {
    public float x;
    public float y;
    public float width;

    public Point3 set(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
        return this;
    }
}
