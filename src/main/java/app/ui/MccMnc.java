/*
 * Pairs a mobile country code with a network code as a value, with equals, hashCode and toString
 * over both strings.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MccMnc {
    public final String mcc;
    public final String mnc;

    public MccMnc(String mcc, String mnc) {
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MccMnc)) {
            return false;
        }
        MccMnc mccMnc = (MccMnc) o;
        // Intrinsics.areEqual is null-safe, so equals accepts null fields.
        if (!Intrinsics.areEqual(this.mcc, mccMnc.mcc) || !Intrinsics.areEqual(this.mnc, mccMnc.mnc)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // hashCode calls hashCode on both fields, so both must be non-null here. For example, the
        // result is mnc.hashCode() + 31 * mcc.hashCode().
        return this.mnc.hashCode() + (this.mcc.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MccMnc(mcc=" + this.mcc + ", mnc=" + this.mnc + ")";
    }
}
