/*
 * An immutable description of one on-screen control mapped to an input device: its profile and
 * device, its id and type, its location as percentages and as positions, size, opacity and
 * visibility, and the button or axis it drives with sensitivity and dead zone. It also carries
 * optional joystick, button and overlay geometry values that stay null when unset. The constructor
 * rejects null only for deviceAddress, deviceUuid, overlayId and overlayType. copy derives a new
 * instance that may change the id, profile, device and fold state while keeping every other field.
 * equals, hashCode and toString each cover all 31 fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayMappingEntity {
    /**
     * Row id; copy keeps the source's value when mask bit 1 is set.
     */
    public final int id;
    public final int profileId;
    /**
     * Never null, because both the constructor and copy check it.
     */
    public final String deviceAddress;
    public final String deviceUuid;
    public final String overlayId;
    public final String overlayType;
    /**
     * Two location pairs are kept side by side, one named as percentages and one as positions.
     * Nothing here keeps them in step, and equals compares all four values separately.
     */
    public final float percentX;
    public final float percentY;
    public final float positionX;
    public final float positionY;
    public final int size;
    public final float opacity;
    public final boolean isVisible;
    /**
     * centerText through mappedAxis are nullable strings; a null contributes 0 to hashCode and
     * prints as null in toString.
     */
    public final String centerText;
    public final String mappedButton;
    public final String mappedAxis;
    public final float sensitivity;
    public final float deadZone;
    /**
     * From rotation on, the boxed Integer and Float fields are optional: null means unset, and
     * they are compared with areEqual, so two nulls count as equal.
     */
    public final Integer rotation;
    public final String joystickType;
    public final Integer joystickSpeed;
    public final Float leftButtonX;
    public final Float leftButtonY;
    public final Float rightButtonX;
    public final Float rightButtonY;
    public final Float initialDistance;
    public final Float overlayX;
    public final Float overlayY;
    public final Integer overlayWidth;
    public final Integer overlayHeight;
    /**
     * Nullable. Apart from the first four fields, this is the only field that copy can replace.
     */
    public final String foldState;

    /**
     * Stores every argument as given. Only the four identity strings are null-checked, so callers
     * may pass null for any other object argument.
     */
    public OverlayMappingEntity(int id, int profileId, String deviceAddress, String deviceUuid, String overlayId, String overlayType, float percentX, float percentY, float positionX, float positionY, int size, float opacity, boolean isVisible, String centerText, String mappedButton, String mappedAxis, float sensitivity, float deadZone, Integer rotation, String joystickType, Integer joystickSpeed, Float leftButtonX, Float leftButtonY, Float rightButtonX, Float rightButtonY, Float initialDistance, Float overlayX, Float overlayY, Integer overlayWidth, Integer overlayHeight, String foldState) {
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(deviceUuid, "deviceUUID");
        Intrinsics.checkNotNullParameter(overlayId, "overlayId");
        Intrinsics.checkNotNullParameter(overlayType, "overlayType");

        this.id = id;
        this.profileId = profileId;
        this.deviceAddress = deviceAddress;
        this.deviceUuid = deviceUuid;
        this.overlayId = overlayId;
        this.overlayType = overlayType;
        this.percentX = percentX;
        this.percentY = percentY;
        this.positionX = positionX;
        this.positionY = positionY;
        this.size = size;
        this.opacity = opacity;
        this.isVisible = isVisible;
        this.centerText = centerText;
        this.mappedButton = mappedButton;
        this.mappedAxis = mappedAxis;
        this.sensitivity = sensitivity;
        this.deadZone = deadZone;
        this.rotation = rotation;
        this.joystickType = joystickType;
        this.joystickSpeed = joystickSpeed;
        this.leftButtonX = leftButtonX;
        this.leftButtonY = leftButtonY;
        this.rightButtonX = rightButtonX;
        this.rightButtonY = rightButtonY;
        this.initialDistance = initialDistance;
        this.overlayX = overlayX;
        this.overlayY = overlayY;
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
        this.foldState = foldState;
    }

    /**
     * Builds a new entity from overlayMappingEntity plus five override arguments. Each set bit in
     * mask means "take this one from the source and ignore the argument": 1 for id, 2 for
     * profileId, 4 for deviceAddress, 8 for deviceUuid and 1073741824 (1 << 30) for foldState. A
     * clear bit uses the argument instead. Example: mask 3 keeps the source id and profileId but
     * takes the given address, uuid and foldState. The other 26 fields are always copied from the
     * source.
     */
    public static OverlayMappingEntity copy(OverlayMappingEntity overlayMappingEntity, int id, int profileId, String deviceAddress, String deviceUuid, String foldState, int mask) {
        if ((mask & 1) != 0) {
            // The five bit tests are independent, so any combination of them may be set in one
            // call.
            id = overlayMappingEntity.id;
        }
        if ((mask & 2) != 0) {
            profileId = overlayMappingEntity.profileId;
        }
        if ((mask & 4) != 0) {
            deviceAddress = overlayMappingEntity.deviceAddress;
        }
        // Captured after its mask test, so the value used below is the final one whichever branch
        // ran.
        String address = deviceAddress;
        if ((mask & 8) != 0) {
            deviceUuid = overlayMappingEntity.deviceUuid;
        }
        String uuid = deviceUuid;
        // No argument exists for these fields, so they are copied from the source unconditionally.
        String overlayId = overlayMappingEntity.overlayId;
        String overlayType = overlayMappingEntity.overlayType;
        float percentX = overlayMappingEntity.percentX;
        float percentY = overlayMappingEntity.percentY;
        float positionX = overlayMappingEntity.positionX;
        float positionY = overlayMappingEntity.positionY;
        int size = overlayMappingEntity.size;
        float opacity = overlayMappingEntity.opacity;
        boolean isVisible = overlayMappingEntity.isVisible;
        String centerText = overlayMappingEntity.centerText;
        String mappedButton = overlayMappingEntity.mappedButton;
        String mappedAxis = overlayMappingEntity.mappedAxis;
        float sensitivity = overlayMappingEntity.sensitivity;
        float deadZone = overlayMappingEntity.deadZone;
        Integer rotation = overlayMappingEntity.rotation;
        String joystickType = overlayMappingEntity.joystickType;
        Integer joystickSpeed = overlayMappingEntity.joystickSpeed;
        Float leftButtonX = overlayMappingEntity.leftButtonX;
        Float leftButtonY = overlayMappingEntity.leftButtonY;
        Float rightButtonX = overlayMappingEntity.rightButtonX;
        Float rightButtonY = overlayMappingEntity.rightButtonY;
        Float initialDistance = overlayMappingEntity.initialDistance;
        Float overlayX = overlayMappingEntity.overlayX;
        Float overlayY = overlayMappingEntity.overlayY;
        Integer overlayWidth = overlayMappingEntity.overlayWidth;
        Integer overlayHeight = overlayMappingEntity.overlayHeight;
        // 1073741824 is bit 30. No bits between 8 and it are tested here, so setting them changes
        // nothing.
        if ((mask & 1073741824) != 0) {
            foldState = overlayMappingEntity.foldState;
        }

        overlayMappingEntity.getClass();
        // These repeat the constructor's own checks. With bit 4 or 8 clear, a null address or uuid
        // argument makes the call throw.
        Intrinsics.checkNotNullParameter(address, "deviceAddress");
        Intrinsics.checkNotNullParameter(uuid, "deviceUUID");
        Intrinsics.checkNotNullParameter(overlayId, "overlayId");
        Intrinsics.checkNotNullParameter(overlayType, "overlayType");
        // Object fields are passed by reference. All of them are String, Integer or Float, which
        // are immutable, so the copy and its source cannot affect each other.
        return new OverlayMappingEntity(id, profileId, address, uuid, overlayId, overlayType, percentX, percentY, positionX, positionY, size, opacity, isVisible, centerText, mappedButton, mappedAxis, sensitivity, deadZone, rotation, joystickType, joystickSpeed, leftButtonX, leftButtonY, rightButtonX, rightButtonY, initialDistance, overlayX, overlayY, overlayWidth, overlayHeight, foldState);
    }

    /**
     * Boxed getters return null when the value is unset, so callers must check for null before
     * unboxing.
     */
    public final Integer getJoystickSpeed() {
        return this.joystickSpeed;
    }

    public final Integer getOverlayHeight() {
        return this.overlayHeight;
    }

    /**
     * Never null, guaranteed by the constructor check.
     */
    public final String getOverlayType() {
        return this.overlayType;
    }

    public final Integer getOverlayWidth() {
        return this.overlayWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits first; then any object of another class, including null, is
        // unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayMappingEntity other)) {
            return false;
        }
        // Fields are compared in declaration order, returning false at the first difference.
        if (this.id != other.id) {
            return false;
        }
        if (this.profileId != other.profileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceAddress, other.deviceAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceUuid, other.deviceUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayId, other.overlayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayType, other.overlayType)) {
            return false;
        }
        // Primitive floats use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. This
        // is the same rule Float.equals applies to the boxed Float fields below.
        if (Float.compare(this.percentX, other.percentX) != 0) {
            return false;
        }
        if (Float.compare(this.percentY, other.percentY) != 0) {
            return false;
        }
        if (Float.compare(this.positionX, other.positionX) != 0) {
            return false;
        }
        if (Float.compare(this.positionY, other.positionY) != 0) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (Float.compare(this.opacity, other.opacity) != 0) {
            return false;
        }
        if (this.isVisible != other.isVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerText, other.centerText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mappedButton, other.mappedButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mappedAxis, other.mappedAxis)) {
            return false;
        }
        if (Float.compare(this.sensitivity, other.sensitivity) != 0) {
            return false;
        }
        if (Float.compare(this.deadZone, other.deadZone) != 0) {
            return false;
        }
        // Boxed fields go through Intrinsics.areEqual, which treats two nulls as equal and a null
        // against a value as different.
        if (!Intrinsics.areEqual(this.rotation, other.rotation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joystickType, other.joystickType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joystickSpeed, other.joystickSpeed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leftButtonX, other.leftButtonX)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leftButtonY, other.leftButtonY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rightButtonX, other.rightButtonX)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rightButtonY, other.rightButtonY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialDistance, other.initialDistance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayX, other.overlayX)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayY, other.overlayY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayWidth, other.overlayWidth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayHeight, other.overlayHeight)) {
            return false;
        }
        // foldState is compared null-safely, so two instances that both lack a fold state can be
        // equal.
        return Intrinsics.areEqual(this.foldState, other.foldState);
    }

    public final Float getOverlayX() {
        return this.overlayX;
    }

    public final Float getOverlayY() {
        return this.overlayY;
    }

    /**
     * positionX/positionY are primitives and always set, unlike the boxed overlayX/overlayY.
     */
    public final float getPositionX() {
        return this.positionX;
    }

    @Override
    public final int hashCode() {
        // Folds the always-present fields first, from id out to isVisible, by nesting helper calls
        // with factor 31. The innermost call is evaluated first, so its argument,
        // Integer.hashCode(id) * 31, is the seed.
        int hashAcc = PaintFactory.hashBoolean(this.isVisible, StringFormatter.hashFloat(StringFormatter.hashInt(this.size, StringFormatter.hashFloat(StringFormatter.hashFloat(StringFormatter.hashFloat(StringFormatter.hashFloat(StringFormatter.hashString(this.overlayType, StringFormatter.hashString(this.overlayId, StringFormatter.hashString(this.deviceUuid, StringFormatter.hashString(this.deviceAddress, StringFormatter.hashInt(this.profileId, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31), this.percentX, 31), this.percentY, 31), this.positionX, 31), this.positionY, 31), 31), this.opacity, 31), 31);
        int foldStateHash = 0;
        String centerText = this.centerText;
        // From here each nullable field adds 0 when null, and the running sum is multiplied by 31
        // before the next field. A null and a value whose hash is 0 therefore hash alike, but
        // equals still tells them apart.
        int mappedButtonHash = ((hashAcc + (centerText == null ? 0 : centerText.hashCode())) * 31) + (this.mappedButton == null ? 0 : this.mappedButton.hashCode());
        String mappedAxis = this.mappedAxis;
        // sensitivity and deadZone are primitive, so they go back through hashFloat between the
        // nullable string and boxed fields.
        int deadZoneHash = StringFormatter.hashFloat(StringFormatter.hashFloat(((mappedButtonHash * 31) + (mappedAxis == null ? 0 : mappedAxis.hashCode())) * 31, this.sensitivity, 31), this.deadZone, 31);
        Integer rotation = this.rotation;
        // Example: if rotation through overlayHeight are all null, these twelve steps only
        // multiply deadZoneHash by 31 twelve times, with int wraparound.
        int rotationHash = (deadZoneHash + (rotation == null ? 0 : rotation.hashCode())) * 31;
        String joystickType = this.joystickType;
        int joystickTypeHash = (rotationHash + (joystickType == null ? 0 : joystickType.hashCode())) * 31;
        Integer joystickSpeed = this.joystickSpeed;
        int joystickSpeedHash = (joystickTypeHash + (joystickSpeed == null ? 0 : joystickSpeed.hashCode())) * 31;
        Float leftButtonX = this.leftButtonX;
        int leftButtonXHash = (joystickSpeedHash + (leftButtonX == null ? 0 : leftButtonX.hashCode())) * 31;
        Float leftButtonY = this.leftButtonY;
        int leftButtonYHash = (leftButtonXHash + (leftButtonY == null ? 0 : leftButtonY.hashCode())) * 31;
        Float rightButtonX = this.rightButtonX;
        int rightButtonXHash = (leftButtonYHash + (rightButtonX == null ? 0 : rightButtonX.hashCode())) * 31;
        Float rightButtonY = this.rightButtonY;
        int rightButtonYHash = (rightButtonXHash + (rightButtonY == null ? 0 : rightButtonY.hashCode())) * 31;
        Float initialDistance = this.initialDistance;
        int initialDistanceHash = (rightButtonYHash + (initialDistance == null ? 0 : initialDistance.hashCode())) * 31;
        Float overlayX = this.overlayX;
        int overlayXHash = (initialDistanceHash + (overlayX == null ? 0 : overlayX.hashCode())) * 31;
        Float overlayY = this.overlayY;
        int overlayYHash = (overlayXHash + (overlayY == null ? 0 : overlayY.hashCode())) * 31;
        Integer overlayWidth = this.overlayWidth;
        int overlayWidthHash = (overlayYHash + (overlayWidth == null ? 0 : overlayWidth.hashCode())) * 31;
        Integer overlayHeight = this.overlayHeight;
        int overlayHeightHash = (overlayWidthHash + (overlayHeight == null ? 0 : overlayHeight.hashCode())) * 31;
        String foldState = this.foldState;
        // foldState is added last without a further multiply, ending the chain.
        if (foldState != null) {
            foldStateHash = foldState.hashCode();
        }
        return overlayHeightHash + foldStateHash;
    }

    public final float getPositionY() {
        return this.positionY;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Copies each field to a local, then appends name=value pairs in declaration order. The uuid
     * is labelled deviceUUID, and nullable values appended directly with append print as null.
     */
    @Override
    public final String toString() {
        int id = this.id;
        int profileId = this.profileId;
        String deviceAddress = this.deviceAddress;
        String deviceUuid = this.deviceUuid;
        String overlayId = this.overlayId;
        String overlayType = this.overlayType;
        float percentX = this.percentX;
        float percentY = this.percentY;
        float positionX = this.positionX;
        float positionY = this.positionY;
        int size = this.size;
        float opacity = this.opacity;
        boolean isVisible = this.isVisible;
        String centerText = this.centerText;
        String mappedButton = this.mappedButton;
        String mappedAxis = this.mappedAxis;
        float sensitivity = this.sensitivity;
        float deadZone = this.deadZone;
        Integer rotation = this.rotation;
        String joystickType = this.joystickType;
        Integer joystickSpeed = this.joystickSpeed;
        Float leftButtonX = this.leftButtonX;
        Float leftButtonY = this.leftButtonY;
        Float rightButtonX = this.rightButtonX;
        Float rightButtonY = this.rightButtonY;
        Float initialDistance = this.initialDistance;
        Float overlayX = this.overlayX;
        Float overlayY = this.overlayY;
        Integer overlayWidth = this.overlayWidth;
        Integer overlayHeight = this.overlayHeight;
        String foldState = this.foldState;
        StringBuilder builder = PaintFactory.builderOfInts(id, profileId, "OverlayMappingEntity(id=", ", profileId=", ", deviceAddress=");
        PaintFactory.appendStrings(builder, deviceAddress, ", deviceUUID=", deviceUuid, ", overlayId=");
        PaintFactory.appendStrings(builder, overlayId, ", overlayType=", overlayType, ", percentX=");
        StringFormatter.appendFloats(builder, percentX, ", percentY=", percentY, ", positionX=");
        StringFormatter.appendFloats(builder, positionX, ", positionY=", positionY, ", size=");
        builder.append(size);
        builder.append(", opacity=");
        builder.append(opacity);
        builder.append(", isVisible=");
        builder.append(isVisible);
        builder.append(", centerText=");
        builder.append(centerText);
        builder.append(", mappedButton=");
        PaintFactory.appendStrings(builder, mappedButton, ", mappedAxis=", mappedAxis, ", sensitivity=");
        StringFormatter.appendFloats(builder, sensitivity, ", deadZone=", deadZone, ", rotation=");
        builder.append(rotation);
        builder.append(", joystickType=");
        builder.append(joystickType);
        builder.append(", joystickSpeed=");
        builder.append(joystickSpeed);
        builder.append(", leftButtonX=");
        builder.append(leftButtonX);
        builder.append(", leftButtonY=");
        builder.append(leftButtonY);
        builder.append(", rightButtonX=");
        builder.append(rightButtonX);
        builder.append(", rightButtonY=");
        builder.append(rightButtonY);
        builder.append(", initialDistance=");
        builder.append(initialDistance);
        builder.append(", overlayX=");
        builder.append(overlayX);
        builder.append(", overlayY=");
        builder.append(overlayY);
        builder.append(", overlayWidth=");
        builder.append(overlayWidth);
        builder.append(", overlayHeight=");
        builder.append(overlayHeight);
        builder.append(", foldState=");
        // foldState is the last field and may be null; the closing parenthesis follows it.
        return StringFormatter.appendAndBuild(builder, foldState, ")");
    }
}
