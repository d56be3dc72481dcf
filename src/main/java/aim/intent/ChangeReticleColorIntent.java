/*
 * Value object that requests a new reticle color as one int. Equality and hash depend only on that
 * int, and toString prints it in decimal, so 0xFFFF0000 shows as -65536.
 */
package aim.intent;


public final class ChangeReticleColorIntent extends base.AimAssistAction {
    public final int color;

    public ChangeReticleColorIntent(int color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeReticleColorIntent)) return false;
        ChangeReticleColorIntent that = (ChangeReticleColorIntent) other;
        return this.color == that.color;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "ChangeReticleColorIntent(color=" + this.color + ")";
    }
}
