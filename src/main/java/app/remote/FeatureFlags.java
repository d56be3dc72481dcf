/*
 * Wrapper holding one FeatureFlag under the serial name gamepad. FeatureFlagsSerializer uses the
 * masked constructor, which accepts the object only when bit 0x1 shows the element was read. The
 * plain constructor assigns the value without any check.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {

    public static final FeatureFlagsCompanion Companion = new FeatureFlagsCompanion();
    public final FeatureFlag gamepad;

    /**
     * A mask of 0 means gamepad never appeared in the input.
     */
    public FeatureFlags(int mask, FeatureFlag gamepad) {
        if ((mask & 0x1) != 0x1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, FeatureFlagsSerializer.descriptor);
            throw null;
        }
        this.gamepad = gamepad;
    }

    public FeatureFlags(FeatureFlag gamepad) {
        this.gamepad = gamepad;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureFlags)) return false;
        FeatureFlags other = (FeatureFlags) o;
        // Intrinsics.areEqual compares without failing on null, so two wrappers whose gamepad is
        // null are equal.
        if (!Intrinsics.areEqual(this.gamepad, other.gamepad)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.gamepad.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureFlags(");
        sb.append("gamepad=");
        sb.append(this.gamepad);
        sb.append(")");
        return sb.toString();
    }
}
