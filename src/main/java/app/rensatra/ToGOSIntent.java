/*
 * Value object, a PadDetailIntent, that carries a device address, a profile id and a package name.
 * equals compares those three fields, while hashCode and toString also include a constant true
 * term, so the text always shows OnOffToggle=true.
 */
package app.rensatra;

import kotlin.jvm.internal.Intrinsics;

public final class ToGOSIntent extends PadDetailIntent {
    public final String deviceAddr;
    public final int profileId;
    public final String packageName;

    public ToGOSIntent(String address, int profileId, String packageName) {
        super();
        // Only the address is null-checked, under the label "DeviceAddr". packageName must also be
        // non-null, because equals and hashCode call it directly.
        Intrinsics.checkNotNullParameter(address, "DeviceAddr");
        this.deviceAddr = address;
        this.profileId = profileId;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToGOSIntent)) {
            return false;
        }
        ToGOSIntent toGOSIntent = (ToGOSIntent) other;
        if (!Intrinsics.areEqual(this.deviceAddr, toGOSIntent.deviceAddr)) {
            return false;
        }
        if (this.profileId != toGOSIntent.profileId) {
            return false;
        }
        if (!this.packageName.equals(toGOSIntent.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.deviceAddr.hashCode() * 31;
        int result2 = (result + Integer.hashCode(this.profileId)) * 31;
        // The constant true adds 1231 at this step for every instance, so it never tells two
        // intents apart. For example, "a", 1, "b" gives 3007, then 93248, then 2928849, plus 98 =
        // 2928947.
        int result3 = (result2 + Boolean.hashCode(true)) * 31;
        return result3 + this.packageName.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ToGOSIntent(DeviceAddr=").append(this.deviceAddr).append(", Profileid=").append(this.profileId).append(", OnOffToggle=").append(true).append(", packageName=");
        return sb.append(this.packageName).append(")").toString();
    }
}
