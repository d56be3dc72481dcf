/*
 * Circle whose radius is always 60: only the centre is stored and can change, and the constant 60
 * is used in the text, the hash and equality.
 */
package overlay2;


public final class FixedCircle {
    public float cx;
    public float cy;

    public FixedCircle(float cx, float cy) {
        this.cx = cx;
        this.cy = cy;
    }

    @Override
    public final String toString() {
        return "Circle(cx=" + cx + ", cy=" + cy + ", radius=60.0)";
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(cx) * 31;
        h = StringFormatter.mixFloat(h, cy, 31);
        return Float.hashCode(60.0f) + h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FixedCircle)) return false;
        FixedCircle circle = (FixedCircle) o;
        // The radius term compares the constant with itself, so it always holds and equality rests
        // only on the two centre coordinates.
        return Float.compare(cx, circle.cx) == 0
                && Float.compare(cy, circle.cy) == 0
                && Float.compare(60.0f, 60.0f) == 0;
    }
}
