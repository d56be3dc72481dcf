/*
 * An immutable overlay profile record tying a named profile to one device (address and UUID) and
 * one app (package and display name), with an active flag, creation and update times, and an
 * optional fold state. copy makes an edited version that keeps the ids, device, active flag and
 * creation time while replacing the name, app, update time and fold state. equals, hashCode and
 * toString each cover all 11 fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayProfileEntity {
    /**
     * id and profileId are kept and compared separately, and copy never changes either of them.
     */
    public final int id;
    public final int profileId;
    public final String profileName;
    public final String deviceAddress;
    public final String deviceUuid;
    public final String packageName;
    public final String appName;
    public final boolean isActive;
    /**
     * createdAt survives copy unchanged while updatedAt is replaced. Two records with equal
     * content but a new update time therefore compare unequal.
     */
    public final long createdAt;
    public final long updatedAt;
    public final String foldState;

    /**
     * foldState is the only string left out of the null checks, and hashCode tolerates it being
     * null.
     */
    public OverlayProfileEntity(int id, int profileId, String profileName, String deviceAddress, String deviceUuid, String packageName, String appName, boolean isActive, long createdAt, long updatedAt, String foldState) {
        Intrinsics.checkNotNullParameter(profileName, "profileName");
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(deviceUuid, "deviceUUID");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");

        this.id = id;
        this.profileId = profileId;
        this.profileName = profileName;
        this.deviceAddress = deviceAddress;
        this.deviceUuid = deviceUuid;
        this.packageName = packageName;
        this.appName = appName;
        this.isActive = isActive;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.foldState = foldState;
    }

    /**
     * Six fields come from the source and five from the arguments. Example: renaming a profile
     * passes the new profileName, the old packageName and appName, a new updatedAt and the old
     * foldState; id, profileId, the device, isActive and createdAt are kept automatically. The
     * null checks run before construction, so a null profileName, packageName or appName throws
     * here.
     */
    public static OverlayProfileEntity copy(OverlayProfileEntity overlayProfileEntity, String profileName, String packageName, String appName, long updatedAt, String foldState) {
        int id = overlayProfileEntity.id;
        int profileId = overlayProfileEntity.profileId;
        String deviceAddress = overlayProfileEntity.deviceAddress;
        String deviceUuid = overlayProfileEntity.deviceUuid;
        boolean isActive = overlayProfileEntity.isActive;
        long createdAt = overlayProfileEntity.createdAt;
        Intrinsics.checkNotNullParameter(profileName, "profileName");
        // deviceAddress and deviceUuid come from a source whose constructor already checked them.
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(deviceUuid, "deviceUUID");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        return new OverlayProfileEntity(id, profileId, profileName, deviceAddress, deviceUuid, packageName, appName, isActive, createdAt, updatedAt, foldState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayProfileEntity other)) {
            return false;
        }
        // Compares every field in declaration order, stopping at the first difference. foldState
        // is the only field that may be null on both sides.
        if (this.id != other.id) {
            return false;
        }
        if (this.profileId != other.profileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileName, other.profileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceAddress, other.deviceAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceUuid, other.deviceUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, other.appName)) {
            return false;
        }
        if (this.isActive != other.isActive) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (this.updatedAt != other.updatedAt) {
            return false;
        }
        return Intrinsics.areEqual(this.foldState, other.foldState);
    }

    @Override
    public final int hashCode() {
        // Seeds with Integer.hashCode(id) * 31 and folds profileId through isActive with helpers.
        // It then adds createdAt and updatedAt, multiplying by 31 after each, which leaves the
        // last slot for foldState.
        int hashAcc = (Long.hashCode(this.updatedAt) + (Long.hashCode(this.createdAt) + PaintFactory.hashBoolean(this.isActive, StringFormatter.hashString(this.appName, StringFormatter.hashString(this.packageName, StringFormatter.hashString(this.deviceUuid, StringFormatter.hashString(this.deviceAddress, StringFormatter.hashString(this.profileName, StringFormatter.hashInt(this.profileId, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31)) * 31) * 31;
        String foldState = this.foldState;
        // A null foldState adds 0, so the result is then just hashAcc.
        return hashAcc + (foldState == null ? 0 : foldState.hashCode());
    }

    @Override
    public final String toString() {
        int id = this.id;
        int profileId = this.profileId;
        String profileName = this.profileName;
        String deviceAddress = this.deviceAddress;
        String deviceUuid = this.deviceUuid;
        String packageName = this.packageName;
        String appName = this.appName;
        boolean isActive = this.isActive;
        long createdAt = this.createdAt;
        long updatedAt = this.updatedAt;
        String foldState = this.foldState;
        // Fields are appended in declaration order, with the uuid labelled deviceUUID.
        StringBuilder builder = PaintFactory.builderOfInts(id, profileId, "OverlayProfileEntity(id=", ", profileId=", ", profileName=");
        PaintFactory.appendStrings(builder, profileName, ", deviceAddress=", deviceAddress, ", deviceUUID=");
        PaintFactory.appendStrings(builder, deviceUuid, ", packageName=", packageName, ", appName=");
        builder.append(appName);
        builder.append(", isActive=");
        builder.append(isActive);
        builder.append(", createdAt=");
        builder.append(createdAt);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(", foldState=");
        return StringFormatter.appendAndBuild(builder, foldState, ")");
    }
}
