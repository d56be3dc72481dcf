/*
 * Value object, a CursorUtil subtype, that carries a key index, a source button and a target
 * button. equals compares all three fields in declaration order, and hashCode folds them with the
 * usual 31 multiplier.
 */
package app.rensatra;

import cursor.CursorUtil;

public final class RemapPadKeyIntent extends CursorUtil {
    public final int keyIndex;
    public final int fromButton;
    public final int toButton;

    public RemapPadKeyIntent(int keyIndex, int fromButton, int toButton) {
        this.keyIndex = keyIndex;
        this.fromButton = fromButton;
        this.toButton = toButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemapPadKeyIntent)) {
            return false;
        }
        RemapPadKeyIntent remapPadKeyIntent = (RemapPadKeyIntent) other;
        if (this.keyIndex != remapPadKeyIntent.keyIndex) {
            return false;
        }
        if (this.fromButton != remapPadKeyIntent.fromButton) {
            return false;
        }
        if (this.toButton != remapPadKeyIntent.toButton) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.keyIndex) * 31;
        // For example, keyIndex 1, fromButton 2 and toButton 3 give 1*31 = 31, then (31+2)*31 =
        // 1023, then 1023 + 3 = 1026.
        int result2 = (result + Integer.hashCode(this.fromButton)) * 31;
        return Integer.hashCode(this.toButton) + result2;
    }

    @Override
    public String toString() {
        // The text is built in two steps and reads like RemapPadKeyIntent(keyIndex=1,
        // fromButton=2, toButton=3).
        StringBuilder sb = new StringBuilder("RemapPadKeyIntent(keyIndex=").append(this.keyIndex).append(", fromButton=").append(this.fromButton).append(", toButton=");
        return sb.append(this.toButton).append(")").toString();
    }
}
