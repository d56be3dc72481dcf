/*
 * Immutable holder of four boolean switches that FeatureFlagSerializer reads from and writes to
 * structured input, under the element names available, using_pkg_value, enabled_by_user and
 * user_setting_open. The masked constructor is the decoding path. The serializer sets one bit per
 * element it read and passes that mask here, and the object is built only when the mask is full at
 * 0xF. The no-argument constructor sets every switch true. equals, hashCode and toString all cover
 * the four fields in declaration order.
 */
package app.remote;

public final class FeatureFlag {

    public static final FeatureFlagCompanion Companion = new FeatureFlagCompanion();
    public final boolean available;
    public final boolean usingPkgValue;
    public final boolean enabledByUser;
    public final boolean userSettingOpen;

    public FeatureFlag() {
        this.available = true;
        this.usingPkgValue = true;
        this.enabledByUser = true;
        this.userSettingOpen = true;
    }

    public FeatureFlag(int mask, boolean available, boolean usingPkgValue,
                       boolean enabledByUser, boolean userSettingOpen) {
        // Bits 0x1, 0x2, 0x4 and 0x8 match the four elements in descriptor order. For example, a
        // mask of 0x5 lacks 0x2 and 0x8, so a missing-field error is raised for those two
        // elements.
        if ((mask & 0xF) != 0xF) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0xF, FeatureFlagSerializer.descriptor);
            throw null;
        }
        this.available = available;
        this.usingPkgValue = usingPkgValue;
        this.enabledByUser = enabledByUser;
        this.userSettingOpen = userSettingOpen;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureFlag)) return false;
        FeatureFlag other = (FeatureFlag) o;
        if (this.available != other.available) return false;
        if (this.usingPkgValue != other.usingPkgValue) return false;
        if (this.enabledByUser != other.enabledByUser) return false;
        if (this.userSettingOpen != other.userSettingOpen) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.available);
        result = result * 31 + Boolean.hashCode(this.usingPkgValue);
        result = result * 31 + Boolean.hashCode(this.enabledByUser);
        result = result * 31 + Boolean.hashCode(this.userSettingOpen);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureFlag(");
        sb.append("available=").append(this.available);
        sb.append(", using_pkg_value=").append(this.usingPkgValue);
        sb.append(", enabled_by_user=").append(this.enabledByUser);
        sb.append(", user_setting_open=").append(this.userSettingOpen);
        sb.append(")");
        return sb.toString();
    }
}
