/*
 * Value object, a ContextUtils subtype, that carries a pad name and address. Equality and hash use
 * both fields, name first.
 */
package app.rensatra;

import app.work2.ContextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GoPadDetailPage extends ContextUtils {
    public final String name;
    public final String address;

    /**
     * Neither field is null-checked. equals copes with nulls through areEqual, but hashing needs
     * both fields non-null.
     */
    public GoPadDetailPage(String name, String address) {
        super();
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoPadDetailPage)) {
            return false;
        }
        GoPadDetailPage goPadDetailPage = (GoPadDetailPage) other;
        if (!Intrinsics.areEqual(this.name, goPadDetailPage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, goPadDetailPage.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters here: ("a","b") gives 97*31 + 98 = 3105, while ("b","a") gives 98*31
        // + 97 = 3135.
        int result = this.name.hashCode() * 31;
        return result + this.address.hashCode();
    }

    @Override
    public String toString() {
        return "GoPadDetailPage(name=" + this.name + ", address=" + this.address + ")";
    }
}
