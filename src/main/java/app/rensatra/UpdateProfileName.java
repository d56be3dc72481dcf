/*
 * Value object, a CursorUtil subtype, that holds one non-null profile name. Equality, hash and
 * text all come straight from that string.
 */
package app.rensatra;

import cursor.CursorUtil;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileName extends CursorUtil {
    public final String name;

    public UpdateProfileName(String name) {
        super();
        // Rejects null early, since hashCode returns name.hashCode() with no guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProfileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((UpdateProfileName) other).name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal to the name's own hash, so "ab" gives 97*31 + 98 = 3105.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateProfileName(name=" + this.name + ")";
    }
}
