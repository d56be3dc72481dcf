/*
 * Holds three public, mutable device strings and gives them value equality. equals compares each
 * string through the null-tolerant Intrinsics.areEqual, hashCode folds the strings in a fixed
 * order, and toString prints them after a constant id=0.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceMappingEntity {
    public String DeviceName;
    public String DeviceAddress;
    public String DeviceUUID;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceMappingEntity other)) {
            return false;
        }
        return Intrinsics.areEqual(this.DeviceName, other.DeviceName) && Intrinsics.areEqual(this.DeviceAddress, other.DeviceAddress) && Intrinsics.areEqual(this.DeviceUUID, other.DeviceUUID);
    }

    @Override
    public final int hashCode() {
        // The seed is Integer.hashCode(0) * 31, which is 0. DeviceUUID is dereferenced directly,
        // so it must be non-null here even though equals accepts a null there.
        return this.DeviceUUID.hashCode() + StringFormatter.hashString(this.DeviceAddress, StringFormatter.hashString(this.DeviceName, Integer.hashCode(0) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String name = this.DeviceName;
        String address = this.DeviceAddress;
        String devUuid = this.DeviceUUID;
        return StringFormatter.appendAndBuild(StringFormatter.builderOf("DeviceMappingEntity(id=0, DeviceName=", name, ", DeviceAddress=", address, ", DeviceUUID="), devUuid, ")");
    }
}
