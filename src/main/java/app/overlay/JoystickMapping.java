/*
 * Immutable value holding one joystick's placement: stick index, x, y, radius, and an optional
 * overlay id, joystick type and speed. equals and hashCode read the same seven fields in the same
 * order, so mappings compare and hash by value, and toString prints them in that order.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class JoystickMapping {
    public final int stickIndex;
    public final float x;
    public final float y;
    public final float radius;
    public final String overlayId;
    public final String joystickType;
    /**
     * Nullable; a null speed differs from any set value and adds 0 to the hash.
     */
    public final Integer speed;

    public JoystickMapping(int stickIndex, float x, float y, float radius, String overlayId,
                           String joystickType, Integer speed) {
        this.stickIndex = stickIndex;
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.overlayId = overlayId;
        this.joystickType = joystickType;
        this.speed = speed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoystickMapping)) {
            return false;
        }
        JoystickMapping joystickMapping = (JoystickMapping) obj;
        // Floats go through Float.compare rather than ==, so NaN equals NaN while 0.0f and -0.0f
        // count as different; the nullable fields use Intrinsics.areEqual, which treats two nulls
        // as equal.
        return this.stickIndex == joystickMapping.stickIndex
                && Float.compare(this.x, joystickMapping.x) == 0
                && Float.compare(this.y, joystickMapping.y) == 0
                && Float.compare(this.radius, joystickMapping.radius) == 0
                && Intrinsics.areEqual(this.overlayId, joystickMapping.overlayId)
                && Intrinsics.areEqual(this.joystickType, joystickMapping.joystickType)
                && Intrinsics.areEqual(this.speed, joystickMapping.speed);
    }

    public final int hashCode() {
        // The chain starts from 31 times the stick index, e.g. stickIndex 1 gives 31; each float
        // and then each nullable field is folded in with multiplier 31, with nulls adding 0.
        int hashCode = Integer.hashCode(this.stickIndex) * 31;
        float f = this.x;
        int k = StringFormatter.mixFloatHash(hashCode, f, 31);
        float f2 = this.y;
        int k2 = StringFormatter.mixFloatHash(k, f2, 31);
        float rad = this.radius;
        int k3 = StringFormatter.mixFloatHash(k2, rad, 31);
        String overlayId = this.overlayId;
        int h2 = (k3 + (overlayId == null ? 0 : overlayId.hashCode())) * 31;
        String joystickType = this.joystickType;
        int h3 = (h2 + (joystickType == null ? 0 : joystickType.hashCode())) * 31;
        Integer speed = this.speed;
        return h3 + (speed == null ? 0 : speed.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JoystickMapping(stickIndex=");
        sb.append(this.stickIndex);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        StringFormatter.appendFloatPair(sb, this.y, ", radius=", this.radius, ", overlayId=");
        PaintFactory.appendStringPair(sb, this.overlayId, ", joystickType=", this.joystickType, ", speed=");
        // A null speed is appended as the text null.
        return sb.append(this.speed).append(")").toString();
    }
}
