/*
 * Circle with a movable centre. Equality and hash cover the centre and the radius, so a circle
 * moved after it is put in a hash-based set or map will not be found there.
 */
package overlay2;


public final class Circle {
    public float x;
    public float y;
    public final float radius;

    public Circle(float cx, float cy, float radius) {
        this.x = cx;
        this.y = cy;
        this.radius = radius;
    }

    @Override
    public final String toString() {
        return "Circle(cx=" + x + ", cy=" + y + ", radius=" + radius + ")";
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(x) * 31;
        h = StringFormatter.mixFloat(h, y, 31);
        return Float.hashCode(radius) + h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Circle)) return false;
        Circle circle = (Circle) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(x, circle.x) != 0) return false;
        if (Float.compare(y, circle.y) != 0) return false;
        if (Float.compare(radius, circle.radius) != 0) return false;
        return true;
    }
}
