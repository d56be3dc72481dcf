/*
 * Value object that requests a new reticle size as one float.
 */
package aim.intent;

public final class ChangeReticleSizeIntent extends base.AimAssistAction {
    public final float size;

    public ChangeReticleSizeIntent(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeReticleSizeIntent)) return false;
        ChangeReticleSizeIntent that = (ChangeReticleSizeIntent) other;
        // Float.compare makes NaN sizes equal to each other; no range is enforced on the size.
        return Float.compare(this.size, that.size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "ChangeReticleSizeIntent(size=" + this.size + ")";
    }
}
