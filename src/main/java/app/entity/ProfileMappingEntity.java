/*
 * Immutable value holder for an id, a profile name and ID, a game package name, and a device
 * address and UUID. equals, hashCode and toString cover all six fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMappingEntity {

    public final int id;
    public final String ProfileName;
    public final int ProfileID;
    public final String GamePackageName;
    public final String DeviceAddress;
    public final String DeviceUUID;

    /**
     * The four String arguments must be non-null, or checkNotNullParameter fails construction.
     * That check lets hashCode call DeviceUUID.hashCode() directly.
     */
    public ProfileMappingEntity(int id, String ProfileName, int ProfileID, String GamePackageName, String DeviceAddress, String DeviceUUID) {
        Intrinsics.checkNotNullParameter(ProfileName, "ProfileName");
        Intrinsics.checkNotNullParameter(GamePackageName, "GamePackageName");
        Intrinsics.checkNotNullParameter(DeviceAddress, "DeviceAddress");
        Intrinsics.checkNotNullParameter(DeviceUUID, "DeviceUUID");

        this.id = id;
        this.ProfileName = ProfileName;
        this.ProfileID = ProfileID;
        this.GamePackageName = GamePackageName;
        this.DeviceAddress = DeviceAddress;
        this.DeviceUUID = DeviceUUID;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileMappingEntity)) return false;
        ProfileMappingEntity o = (ProfileMappingEntity) other;
        if (this.id != o.id) return false;
        if (!Intrinsics.areEqual(this.ProfileName, o.ProfileName)) return false;
        if (this.ProfileID != o.ProfileID) return false;
        if (!Intrinsics.areEqual(this.GamePackageName, o.GamePackageName)) return false;
        if (!Intrinsics.areEqual(this.DeviceAddress, o.DeviceAddress)) return false;
        if (!Intrinsics.areEqual(this.DeviceUUID, o.DeviceUUID)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        result = StringFormatter.hashCombine(this.ProfileName, result, 31);
        result = StringFormatter.hashCombineInt(this.ProfileID, result, 31);
        result = StringFormatter.hashCombine(this.GamePackageName, result, 31);
        result = StringFormatter.hashCombine(this.DeviceAddress, result, 31);
        result = result + this.DeviceUUID.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ProfileMappingEntity(id=" + this.id + ", ProfileName=" + this.ProfileName + ", ProfileID=" + this.ProfileID + ", GamePackageName=" + this.GamePackageName + ", DeviceAddress=" + this.DeviceAddress + ", DeviceUUID=" + this.DeviceUUID + ')';
    }
}
