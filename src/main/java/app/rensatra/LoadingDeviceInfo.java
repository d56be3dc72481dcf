/*
 * Value object, a PadDetailIntent, that carries a device address and a name. Equality and hash use
 * both fields, address first.
 */
package app.rensatra;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDeviceInfo extends PadDetailIntent {
    public final String address;
    public final String name;

    /**
     * Neither field is null-checked. equals handles nulls through areEqual, but hashCode needs
     * both fields non-null.
     */
    public LoadingDeviceInfo(String address, String name) {
        super();
        this.address = address;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingDeviceInfo)) {
            return false;
        }
        LoadingDeviceInfo loadingDeviceInfo = (LoadingDeviceInfo) other;
        if (!Intrinsics.areEqual(this.address, loadingDeviceInfo.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, loadingDeviceInfo.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, address "a" with name "b" gives 97*31 + 98 = 3105.
        int result = this.address.hashCode() * 31;
        return result + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(address=" + this.address + ", name=" + this.name + ")";
    }
}
