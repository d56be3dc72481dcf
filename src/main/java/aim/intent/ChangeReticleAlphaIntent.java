/*
 * Value object that requests a new reticle alpha and carries a single float.
 */
package aim.intent;

public final class ChangeReticleAlphaIntent extends base.AimAssistAction {
    public final float alphaValue;

    public ChangeReticleAlphaIntent(float alphaValue) {
        this.alphaValue = alphaValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeReticleAlphaIntent)) return false;
        ChangeReticleAlphaIntent that = (ChangeReticleAlphaIntent) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f, which
        // keeps equals in step with Float.hashCode.
        return Float.compare(this.alphaValue, that.alphaValue) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alphaValue);
    }

    @Override
    public final String toString() {
        return "ChangeReticleAlphaIntent(alphaValue=" + this.alphaValue + ")";
    }
}
