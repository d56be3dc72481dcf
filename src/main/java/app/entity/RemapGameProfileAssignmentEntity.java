/*
 * Immutable value holder for an id, a package name, a device address, a profile id, a device UUID
 * and two long timestamps. equals, hashCode and toString cover all seven fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RemapGameProfileAssignmentEntity {
    public final int id;
    public final String packageName;
    public final String deviceAddress;
    public final int profileId;
    public final String deviceUUID;
    public final long createdAt;
    public final long updatedAt;

    /**
     * packageName, deviceAddress and deviceUUID must be non-null, or checkNotNullParameter fails
     * construction. This guarantee lets hashCode and equals treat them as present.
     */
    public RemapGameProfileAssignmentEntity(int id, String packageName, String deviceAddress, int profileId, String deviceUUID, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(deviceUUID, "deviceUUID");

        this.id = id;
        this.packageName = packageName;
        this.deviceAddress = deviceAddress;
        this.profileId = profileId;
        this.deviceUUID = deviceUUID;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemapGameProfileAssignmentEntity)) return false;
        RemapGameProfileAssignmentEntity o = (RemapGameProfileAssignmentEntity) other;
        if (this.id != o.id) return false;
        if (!Intrinsics.areEqual(this.packageName, o.packageName)) return false;
        if (!Intrinsics.areEqual(this.deviceAddress, o.deviceAddress)) return false;
        if (this.profileId != o.profileId) return false;
        if (!Intrinsics.areEqual(this.deviceUUID, o.deviceUUID)) return false;
        if (this.createdAt != o.createdAt) return false;
        if (this.updatedAt != o.updatedAt) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        result = StringFormatter.hashCombine(this.packageName, result, 31);
        result = StringFormatter.hashCombine(this.deviceAddress, result, 31);
        result = StringFormatter.hashCombineInt(this.profileId, result, 31);
        result = StringFormatter.hashCombine(this.deviceUUID, result, 31);
        result = (Long.hashCode(this.createdAt) + result) * 31;
        result = Long.hashCode(this.updatedAt) + result;
        return result;
    }

    @Override
    public final String toString() {
        return "RemapGameProfileAssignmentEntity(id=" + this.id + ", packageName=" + this.packageName + ", deviceAddress=" + this.deviceAddress + ", profileId=" + this.profileId + ", deviceUUID=" + this.deviceUUID + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }
};
