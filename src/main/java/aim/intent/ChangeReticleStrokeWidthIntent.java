/*
 * Value object that requests a new reticle stroke width. Equality uses Float.compare and hashing
 * uses Float.hashCode, so the two agree.
 */
package aim.intent;

public final class ChangeReticleStrokeWidthIntent extends base.AimAssistAction {
    public final float strokeWidth;

    /**
     * Any float is accepted, including zero, negative values and NaN; the constructor does no
     * range check.
     */
    public ChangeReticleStrokeWidthIntent(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeReticleStrokeWidthIntent)) return false;
        ChangeReticleStrokeWidthIntent that = (ChangeReticleStrokeWidthIntent) other;
        return Float.compare(this.strokeWidth, that.strokeWidth) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.strokeWidth);
    }

    @Override
    public final String toString() {
        return "ChangeReticleStrokeWidthIntent(strokeWidth=" + this.strokeWidth + ")";
    }
}
