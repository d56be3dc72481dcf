/*
 * Value object that requests a change of reticle type. The constructor rejects a null type,
 * throwing before the field is set.
 */
package aim.intent;

import kotlin.jvm.internal.Intrinsics;

import aim.model.ReticleType;

public final class ChangeReticleTypeIntent extends base.AimAssistAction {
    public final ReticleType reticleType;

    public ChangeReticleTypeIntent(ReticleType reticleType) {
        super();
        Intrinsics.checkNotNullParameter(reticleType, "reticleType");
        this.reticleType = reticleType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeReticleTypeIntent)) return false;
        ChangeReticleTypeIntent that = (ChangeReticleTypeIntent) other;
        // Compared with ==, so two requests are equal only when they hold the same ReticleType
        // instance.
        return this.reticleType == that.reticleType;
    }

    @Override
    public final int hashCode() {
        // Needs no null check, because the constructor guarantees a non-null type.
        return this.reticleType.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeReticleTypeIntent(reticleType=" + this.reticleType + ")";
    }
}
