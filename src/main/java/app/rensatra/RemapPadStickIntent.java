/*
 * Value object, a CursorUtil subtype, that adds three reverse flags, named H, V and R, to the key
 * index and the button pair. All six fields take part in equals, hashCode and toString, so two
 * intents that differ only in one flag are distinct values.
 */
package app.rensatra;

import cursor.CursorUtil;

public final class RemapPadStickIntent extends CursorUtil {
    public final int keyIndex;
    public final int fromButton;
    public final int toButton;
    public final boolean isReversedH;
    public final boolean isReversedV;
    public final boolean isReversedR;

    /**
     * Fields are assigned as given, with no range checks, so any combination of ints and flags is
     * accepted.
     */
    public RemapPadStickIntent(int keyIndex, int fromButton, int toButton, boolean isReversedH, boolean isReversedV, boolean isReversedR) {
        this.keyIndex = keyIndex;
        this.fromButton = fromButton;
        this.toButton = toButton;
        this.isReversedH = isReversedH;
        this.isReversedV = isReversedV;
        this.isReversedR = isReversedR;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemapPadStickIntent)) {
            return false;
        }
        RemapPadStickIntent remapPadStickIntent = (RemapPadStickIntent) other;
        // The ints are compared before the booleans, and the first mismatch returns false.
        if (this.keyIndex != remapPadStickIntent.keyIndex) {
            return false;
        }
        if (this.fromButton != remapPadStickIntent.fromButton) {
            return false;
        }
        if (this.toButton != remapPadStickIntent.toButton) {
            return false;
        }
        if (this.isReversedH != remapPadStickIntent.isReversedH) {
            return false;
        }
        if (this.isReversedV != remapPadStickIntent.isReversedV) {
            return false;
        }
        if (this.isReversedR != remapPadStickIntent.isReversedR) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.keyIndex) * 31;
        int result2 = (result + Integer.hashCode(this.fromButton)) * 31;
        int result3 = (result2 + Integer.hashCode(this.toButton)) * 31;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the flags shift the hash
        // even when all the ints are zero.
        int result4 = (result3 + Boolean.hashCode(this.isReversedH)) * 31;
        int result5 = (result4 + Boolean.hashCode(this.isReversedV)) * 31;
        // For example, all ints 0 and all flags false give 0, 0, 0, then (0+1237)*31 = 38347, then
        // (38347+1237)*31 = 1227104, and finally 1227104 + 1237 = 1228341.
        return result5 + Boolean.hashCode(this.isReversedR);
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order, for example RemapPadStickIntent(keyIndex=0,
        // fromButton=0, toButton=0, isReversedH=false, isReversedV=false, isReversedR=false).
        StringBuilder sb = new StringBuilder("RemapPadStickIntent(keyIndex=").append(this.keyIndex).append(", fromButton=").append(this.fromButton).append(", toButton=");
        sb.append(this.toButton);
        sb.append(", isReversedH=");
        sb.append(this.isReversedH);
        sb.append(", isReversedV=");
        sb.append(this.isReversedV);
        sb.append(", isReversedR=");
        sb.append(this.isReversedR);
        sb.append(")");
        return sb.toString();
    }
}
