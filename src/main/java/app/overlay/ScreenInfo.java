/*
 * Holds screen width and height in pixels plus the density and scaled-density factors as an
 * immutable value, with equals, hashCode and toString over all four fields.
 */
package app.overlay;


public final class ScreenInfo {
    public final float density;
    public final int height;
    public final float scaledDensity;
    public final int width;

    /**
     * The parameter order (density, scaledDensity, width, height) differs from the order of the
     * fields and of toString, so callers must pass the floats first.
     */
    public ScreenInfo(float density, float scaledDensity, int width, int height) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.scaledDensity = scaledDensity;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenInfo)) {
            return false;
        }
        ScreenInfo screenInfo = (ScreenInfo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (this.width != screenInfo.width || this.height != screenInfo.height || Float.compare(this.density, screenInfo.density) != 0 || Float.compare(this.scaledDensity, screenInfo.scaledDensity) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.scaledDensity) + StringFormatter.mixFloatHash(StringFormatter.hashInt(this.height, Integer.hashCode(this.width) * 31, 31), this.density, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return PaintFactory.startBuilder(this.width, this.height, "ScreenInfo(width=", ", height=", ", density=").append(this.density).append(", scaledDensity=")
                .append(this.scaledDensity).append(")").toString();
    }
}
