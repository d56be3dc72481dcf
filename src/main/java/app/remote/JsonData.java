/*
 * Value object pairing a package name and a gamepad setting string with a FeatureFlags object,
 * under the serial names package_name, gamepad_setting and feature_flags. Two serializers build
 * it. JsonDataSerializer goes through the masked constructor, which needs all three bits of 0x7.
 * JsonDataFallbackSerializer goes through the checked constructor, which rejects null strings.
 * equals and hashCode both cover the three fields in the same order.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class JsonData {

    public static final JsonDataCompanion Companion = new JsonDataCompanion();
    public final String packageName;
    public final String gamepadSetting;
    public final FeatureFlags featureFlags;

    public JsonData(int mask, String packageName, String gamepadSetting, FeatureFlags featureFlags) {
        // For example, input missing gamepad_setting yields a mask of 0x1 | 0x4 = 0x5. Since 0x5 &
        // 0x7 is not 0x7, a missing-field error is thrown.
        if ((mask & 0x7) != 0x7) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x7, JsonDataSerializer.descriptor);
            throw null;
        }
        this.packageName = packageName;
        this.gamepadSetting = gamepadSetting;
        this.featureFlags = featureFlags;
    }

    public JsonData(String packageName, String gamepadSetting, FeatureFlags featureFlags) {
        Intrinsics.checkNotNullParameter(packageName, "package_name");
        Intrinsics.checkNotNullParameter(gamepadSetting, "gamepad_setting");
        this.packageName = packageName;
        this.gamepadSetting = gamepadSetting;
        this.featureFlags = featureFlags;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonData)) return false;
        JsonData other = (JsonData) o;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.gamepadSetting, other.gamepadSetting)) return false;
        // The nested FeatureFlags values are compared field by field through their own equals.
        if (!Intrinsics.areEqual(this.featureFlags, other.featureFlags)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.packageName.hashCode();
        result = result * 31 + this.gamepadSetting.hashCode();
        result = result * 31 + this.featureFlags.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JsonData(");
        sb.append("package_name=").append(this.packageName);
        sb.append(", gamepad_setting=").append(this.gamepadSetting);
        sb.append(", feature_flags=").append(this.featureFlags);
        sb.append(")");
        return sb.toString();
    }
}
