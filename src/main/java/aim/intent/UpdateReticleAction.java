/*
 * UI state describing the reticle to show: its type, color and size. The constructor rejects a
 * null type. Alpha and stroke width are not part of this state, so a change to only those produces
 * an equal state.
 */
package aim.intent;

import kotlin.jvm.internal.Intrinsics;

import aim.model.ReticleType;


public final class UpdateReticleAction extends AimAssistUiState {
    public final ReticleType reticleType;
    public final int reticleColor;
    public final float reticleSize;

    public UpdateReticleAction(ReticleType reticleType, int reticleColor, float reticleSize) {
        super();
        Intrinsics.checkNotNullParameter(reticleType, "reticleType");
        this.reticleType = reticleType;
        this.reticleColor = reticleColor;
        this.reticleSize = reticleSize;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateReticleAction)) return false;
        UpdateReticleAction that = (UpdateReticleAction) other;
        // Type by reference, color by value, size via Float.compare so NaN matches NaN, in step
        // with Float.hashCode.
        if (this.reticleType != that.reticleType) return false;
        if (this.reticleColor != that.reticleColor) return false;
        return Float.compare(this.reticleSize, that.reticleSize) == 0;
    }

    public final int hashCode() {
        // Computes (type*31 + color)*31 + size hash; a type hashing to 1, color 2 and size hash 3
        // give (31+2)*31+3 = 1026.
        int result = this.reticleType.hashCode() * 31;
        int result2 = (result + Integer.hashCode(this.reticleColor)) * 31;
        return Float.hashCode(this.reticleSize) + result2;
    }

    public final String toString() {
        return "UpdateReticle(reticleType=" + this.reticleType + ", reticleColor=" + this.reticleColor + ", reticleSize=" + this.reticleSize + ")";
    }
}
