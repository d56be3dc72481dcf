/*
 * Immutable description of one on-screen joystick: position, size, images, mode flags, optional
 * text and the callbacks for move, release and delete. The constructor fixes the control type to
 * JOYSTICK and derives restore mode from a bit mask, so neither can be chosen directly by a
 * caller. equals and hashCode cover the same fourteen fields, which keeps equal configs hashing
 * alike. Callbacks take part through their own equals and hashCode, so two configs match only when
 * their callbacks themselves report equal.
 */
package app.ui.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class JoystickConfig {
    public final Integer baseImageRes;
    public final String centerText;
    public final boolean isMoveMode;
    public final boolean isRestoreMode;
    public final String joystickType;
    public final Integer knobImageRes;
    public final Function0 onDelete;
    public final Function2 onMove;
    public final Function0 onRelease;
    public final int size;
    public final boolean swipeMode;
    public final ControlType type;
    public final float x;
    public final float y;

    /**
     * Only bit 14 of defaultsMask is read; every other bit is ignored and every other argument is
     * stored as given, nulls included. For example a mask of 16384 yields isRestoreMode false,
     * while a mask of 0 or 8192 yields true.
     */
    public JoystickConfig(float x, float y, int size, boolean isMoveMode, Integer baseImageRes, Integer knobImageRes, boolean swipeMode, 
                          Function2 onMove, Function0 onRelease, String centerText, Function0 onDelete, 
                          String joystickType, int defaultsMask) {
        ControlType type = ControlType.JOYSTICK;
        // A set bit 14 in the defaults mask turns restore mode off.
        boolean restoreMode = true;
        if ((defaultsMask & 16384) != 0) {
            restoreMode = false;
        }

        this.x = x;
        this.y = y;
        this.size = size;
        this.isMoveMode = isMoveMode;
        this.baseImageRes = baseImageRes;
        this.knobImageRes = knobImageRes;
        this.swipeMode = swipeMode;
        this.onMove = onMove;
        this.onRelease = onRelease;
        this.centerText = centerText;
        this.onDelete = onDelete;
        this.type = type;
        this.joystickType = joystickType;
        this.isRestoreMode = restoreMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoystickConfig)) {
            return false;
        }
        JoystickConfig joystickConfig = (JoystickConfig) obj;
        // Floats are compared with Float.compare, so NaN matches NaN and 0.0f differs from -0.0f;
        // nullable images, text and callbacks go through Intrinsics.areEqual, which treats two
        // nulls as equal.
        if (Float.compare(this.x, joystickConfig.x) != 0 || Float.compare(this.y, joystickConfig.y) != 0 || this.size != joystickConfig.size || this.isMoveMode != joystickConfig.isMoveMode || !Intrinsics.areEqual(this.baseImageRes, joystickConfig.baseImageRes) || !Intrinsics.areEqual(this.knobImageRes, joystickConfig.knobImageRes) || this.swipeMode != joystickConfig.swipeMode || !Intrinsics.areEqual(this.onMove, joystickConfig.onMove) || !Intrinsics.areEqual(this.onRelease, joystickConfig.onRelease)) {
            return false;
        }
        // The type field is an enum, so comparing by identity is enough.
        return Intrinsics.areEqual(this.centerText, joystickConfig.centerText) && Intrinsics.areEqual(this.onDelete, joystickConfig.onDelete) && this.type == joystickConfig.type && Intrinsics.areEqual(this.joystickType, joystickConfig.joystickType) && this.isRestoreMode == joystickConfig.isRestoreMode;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial hash in constructor order: each step adds a field's hash,
        // or 0 for null, to the running total and multiplies by 31, and the helper calls carry
        // that running total through the primitive fields.
        int hash = Float.hashCode(this.x) * 31;
        float yValue = this.y;
        int moveModeHash = PaintFactory.hashBoolean(this.isMoveMode, StringFormatter.hashInt(this.size, StringFormatter.hashFloat(hash, yValue, 31), 31), 31);
        Integer baseImageResValue = this.baseImageRes;
        int baseImageHash = (moveModeHash + (baseImageResValue != null ? baseImageResValue.hashCode() : 0)) * 31;
        Integer knobImageResValue = this.knobImageRes;
        int swipeModeHash = PaintFactory.hashBoolean(this.swipeMode, (baseImageHash + (knobImageResValue != null ? knobImageResValue.hashCode() : 0)) * 31, 31);
        Function2 onMoveValue = this.onMove;
        int onMoveHash = (swipeModeHash + (onMoveValue != null ? onMoveValue.hashCode() : 0)) * 31;
        Function0 onReleaseValue = this.onRelease;
        // The running total is multiplied by 31 twice here, so centerText enters one position
        // further along than the fields before it.
        int onReleaseHash = (onMoveHash + (onReleaseValue != null ? onReleaseValue.hashCode() : 0)) * 31 * 31;
        String centerTextValue = this.centerText;
        int centerTextHash = (onReleaseHash + (centerTextValue != null ? centerTextValue.hashCode() : 0)) * 31;
        Function0 onDeleteValue = this.onDelete;
        int typeHash = (this.type.hashCode() + ((centerTextHash + (onDeleteValue != null ? onDeleteValue.hashCode() : 0)) * 31)) * 31;
        String joystickTypeValue = this.joystickType;
        return Boolean.hashCode(this.isRestoreMode) + ((typeHash + (joystickTypeValue != null ? joystickTypeValue.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Produces name=value pairs in constructor order, with nullable fields and callbacks
        // printed through their own string form or as null.
        StringBuilder builder = StringFormatter.newBuilder("JoystickConfig(x=", this.x, ", y=", this.y, ", size=");
        builder.append(this.size);
        builder.append(", isMoveMode=");
        builder.append(this.isMoveMode);
        builder.append(", baseImageRes=");
        builder.append(this.baseImageRes);
        builder.append(", knobImageRes=");
        builder.append(this.knobImageRes);
        builder.append(", swipeMode=");
        builder.append(this.swipeMode);
        builder.append(", onMove=");
        builder.append(this.onMove);
        builder.append(", onRelease=");
        builder.append(this.onRelease);
        builder.append(", onSwipe=");
        builder.append((Object) null);
        builder.append(", centerText=");
        builder.append(this.centerText);
        builder.append(", onDelete=");
        builder.append(this.onDelete);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", joystickType=");
        builder.append(this.joystickType);
        builder.append(", isRestoreMode=");
        builder.append(this.isRestoreMode);
        builder.append(")");
        return builder.toString();
    }
}
