/*
 * Value object, a ProfileScreenEvent, that holds a pad name and address, with name before address
 * in equals, hash and text.
 */
package app.rensatra;

import kotlin.jvm.internal.Intrinsics;

public final class PadDetailPage extends ProfileScreenEvent {
    public final String name;
    public final String address;

    /**
     * There are no null checks here. hashCode dereferences both fields, so both must be non-null
     * before the object is hashed.
     */
    public PadDetailPage(String name, String address) {
        super();
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PadDetailPage)) {
            return false;
        }
        PadDetailPage padDetailPage = (PadDetailPage) other;
        // areEqual returns true for two nulls, so equals alone does not require non-null fields.
        if (!Intrinsics.areEqual(this.name, padDetailPage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, padDetailPage.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode() * 31;
        return result + this.address.hashCode();
    }

    @Override
    public String toString() {
        return "PadDetailPage(name=" + this.name + ", address=" + this.address + ")";
    }
}
