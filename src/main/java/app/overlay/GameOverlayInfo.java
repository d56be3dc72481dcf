/*
 * Holds a package name together with joystick and button counts and a map of joystick counts by
 * type, as an immutable value. copy$default makes a modified instance by picking each field from
 * either the arguments or the source according to a bit mask. equals, hashCode and toString all
 * cover the same six fields. The map reference is stored as given, so a copy that takes the
 * source's map shares that map instance with the source.
 */
package app.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GameOverlayInfo {
    public final int buttonCount;
    public final int joystickCount;
    public final Map joystickTypeCount;
    public final int leftJoystickCount;
    public final String packageName;
    public final int rightJoystickCount;

    /**
     * Only packageName is checked for null here. The map is stored without a check, and hashCode
     * later calls hashCode on it.
     */
    public GameOverlayInfo(String packageName, int joystickCount, int buttonCount, int leftJoystickCount, int rightJoystickCount, Map joystickTypeCount) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
        this.joystickCount = joystickCount;
        this.buttonCount = buttonCount;
        this.leftJoystickCount = leftJoystickCount;
        this.rightJoystickCount = rightJoystickCount;
        this.joystickTypeCount = joystickTypeCount;
    }

    // Bits of mask mark the arguments that take the source's value instead.
    public static GameOverlayInfo copy$default(GameOverlayInfo gameOverlayInfo, int joystickCount, int buttonCount, int leftJoystickCount, int rightJoystickCount, LinkedHashMap joystickTypeCount, int mask) {
        // packageName is always taken from the source, whatever the mask says. For example, mask 6
        // (bits 2 and 4) copies joystickCount and buttonCount from the source and uses the
        // arguments for the other three fields.
        String packageName = gameOverlayInfo.packageName;
        if ((mask & 2) != 0) {
            joystickCount = gameOverlayInfo.joystickCount;
        }
        if ((mask & 4) != 0) {
            buttonCount = gameOverlayInfo.buttonCount;
        }
        if ((mask & 8) != 0) {
            leftJoystickCount = gameOverlayInfo.leftJoystickCount;
        }
        if ((mask & 16) != 0) {
            rightJoystickCount = gameOverlayInfo.rightJoystickCount;
        }
        // With bit 32 set, the new instance points at the source's map itself rather than at a
        // copy of it.
        Map typeCount = (mask & 32) != 0 ? gameOverlayInfo.joystickTypeCount : joystickTypeCount;
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(typeCount, "joystickTypeCount");
        return new GameOverlayInfo(packageName, joystickCount, buttonCount, leftJoystickCount, rightJoystickCount, typeCount);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameOverlayInfo)) {
            return false;
        }
        GameOverlayInfo gameOverlayInfo = (GameOverlayInfo) o;
        // The six fields are compared in declaration-independent order. The map is compared with
        // Intrinsics.areEqual, which is a null-safe equals, so two instances are equal when their
        // maps hold equal entries.
        if (!Intrinsics.areEqual(this.packageName, gameOverlayInfo.packageName) || this.joystickCount != gameOverlayInfo.joystickCount || this.buttonCount != gameOverlayInfo.buttonCount || this.leftJoystickCount != gameOverlayInfo.leftJoystickCount || this.rightJoystickCount != gameOverlayInfo.rightJoystickCount || !Intrinsics.areEqual(this.joystickTypeCount, gameOverlayInfo.joystickTypeCount)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds packageName, joystickCount, buttonCount, leftJoystickCount and rightJoystickCount
        // in that order, using multiplier 31, and then adds the map's hash. This keeps it
        // consistent with equals, which compares the same fields.
        return this.joystickTypeCount.hashCode() + StringFormatter.hashInt(this.rightJoystickCount, StringFormatter.hashInt(this.leftJoystickCount, StringFormatter.hashInt(this.buttonCount, StringFormatter.hashInt(this.joystickCount, this.packageName.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("GameOverlayInfo(packageName=");
        sb.append(this.packageName);
        sb.append(", joystickCount=");
        sb.append(this.joystickCount);
        sb.append(", buttonCount=");
        PaintFactory.appendPair(sb, this.buttonCount, ", leftJoystickCount=", this.leftJoystickCount, ", rightJoystickCount=");
        sb.append(this.rightJoystickCount);
        sb.append(", joystickTypeCount=");
        sb.append(this.joystickTypeCount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Starts every count at 0 with an empty LinkedHashMap, so type counts added later keep their
     * insertion order.
     */
    public GameOverlayInfo(String packageName) {
        this(packageName, 0, 0, 0, 0, new LinkedHashMap());
    }
}
