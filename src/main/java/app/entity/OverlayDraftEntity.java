/*
 * An immutable saved draft of an overlay layout, keyed by package, profile id, device address and
 * fold-state key, carrying its layout as a JSON string plus an update time. The constructor
 * rejects null strings, which lets hashCode call packageName.hashCode() directly. equals and
 * hashCode cover all six fields, so two drafts with the same JSON but different updatedAt values
 * are unequal.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayDraftEntity {
    public final String packageName;
    public final int profileId;
    public final String deviceAddress;
    public final String foldStateKey;
    public final String payloadJson;
    public final long updatedAt;

    public OverlayDraftEntity(
            String packageName,
            int profileId,
            String deviceAddress,
            String foldStateKey,
            String payloadJson,
            long updatedAt
    ) {
        // Only the four strings are checked; profileId and updatedAt are primitives and cannot be
        // null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(foldStateKey, "foldStateKey");
        Intrinsics.checkNotNullParameter(payloadJson, "payloadJson");
        this.packageName = packageName;
        this.profileId = profileId;
        this.deviceAddress = deviceAddress;
        this.foldStateKey = foldStateKey;
        this.payloadJson = payloadJson;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayDraftEntity other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false, so the
        // possibly long payloadJson is compared only after all the shorter keys match.
        if (this.profileId != other.profileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceAddress, other.deviceAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foldStateKey, other.foldStateKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadJson, other.payloadJson)) {
            return false;
        }
        return this.updatedAt == other.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Nests from the inside out in field order: packageName times 31 seeds the chain, then
        // profileId, deviceAddress, foldStateKey and payloadJson are folded with factor 31, and
        // updatedAt's Long.hashCode is added last.
        return Long.hashCode(this.updatedAt) + StringFormatter.hashString(this.payloadJson, StringFormatter.hashString(this.foldStateKey, StringFormatter.hashString(this.deviceAddress, StringFormatter.hashInt(this.profileId, this.packageName.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OverlayDraftEntity(packageName=");
        builder.append(this.packageName);
        builder.append(", profileId=");
        builder.append(this.profileId);
        builder.append(", deviceAddress=");
        PaintFactory.appendStrings(builder, this.deviceAddress, ", foldStateKey=", this.foldStateKey, ", payloadJson=");
        builder.append(this.payloadJson);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(")");
        return builder.toString();
    }
}
