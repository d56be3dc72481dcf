/*
 * An immutable record of one game app: package name, display label, creation and update times, and
 * an aim-assist flag. The full constructor rejects null strings, and the short one stamps both
 * times from the system clock. equals, hashCode and toString all cover all five fields, so the
 * timestamps take part in equality.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class GameEntity {
    public final String packageName;
    public final long createdAt;
    public final String label;
    public final long updatedAt;
    public final boolean aimAssistEnabled;

    /**
     * Parameter order differs from field order: the two timestamps come first, and isAimAssist
     * fills aimAssistEnabled.
     */
    public GameEntity(long createdAt, long updatedAt, String packageName, String label, boolean isAimAssist) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.label = label;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.aimAssistEnabled = isAimAssist;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameEntity other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (this.updatedAt != other.updatedAt) {
            return false;
        }
        return this.aimAssistEnabled == other.aimAssistEnabled;
    }

    @Override
    public final int hashCode() {
        // Starts from packageName.hashCode() * 31, which the constructor's null check keeps from
        // throwing. It then adds label, createdAt, updatedAt and the flag, multiplying by 31
        // between fields.
        return Boolean.hashCode(this.aimAssistEnabled) + (Long.hashCode(this.updatedAt) + (Long.hashCode(this.createdAt) + StringFormatter.hashString(this.label, this.packageName.hashCode() * 31, 31)) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringFormatter.builderOf("GameEntity(packageName=", this.packageName, ", label=", this.label, ", createdAt=");
        builder.append(this.createdAt);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", isAimAssistEnabled=");
        builder.append(this.aimAssistEnabled);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Reads the clock twice, so createdAt and updatedAt can differ by a millisecond if the clock
     * ticks between the calls.
     */
    public GameEntity(String packageName, String label, boolean isAimAssist) {
        this(System.currentTimeMillis(), System.currentTimeMillis(), packageName, label, isAimAssist);
    }
}
