package overlay2;


/**
 * Centre is mutable and radius fixed. Equality and hashing use all three fields, so a Circle held
 * in a hash-based collection must not be moved while it is there.
 */
public final class Circle {
    public float cx;
    public float cy;
    public final float radius;

    public Circle(float cx, float cy, float radius) {
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
    }

    @Override
    public final String toString() {
        return "Circle(cx=" + cx + ", cy=" + cy + ", radius=" + radius + ")";
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(cx) * 31;
        h = StringFormatter.mixFloat(h, cy, 31);
        return Float.hashCode(radius) + h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Circle)) return false;
        Circle circle = (Circle) o;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which keeps equals consistent with hashCode.
        if (Float.compare(cx, circle.cx) != 0) return false;
        if (Float.compare(cy, circle.cy) != 0) return false;
        if (Float.compare(radius, circle.radius) != 0) return false;
        return true;
    }
}
