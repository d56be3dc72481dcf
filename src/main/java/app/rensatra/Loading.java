/*
 * Value object, a CursorUtil subtype, that holds an id and a non-null name. Equality, hash and
 * text all cover both fields.
 */
package app.rensatra;

import kotlin.jvm.internal.Intrinsics;
import cursor.CursorUtil;

public final class Loading extends CursorUtil {
    public final int id;
    public final String name;

    public Loading(int id, String name) {
        super();
        // The null check protects hashCode, which dereferences name.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loading)) {
            return false;
        }
        Loading loading = (Loading) other;
        // The cheap int comparison runs first, so objects with different ids return false without
        // comparing names.
        if (this.id != loading.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, loading.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        // For example, id 1 with name "a" gives 1*31 + 97 = 128.
        return result + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(id=" + this.id + ", name=" + this.name + ")";
    }
}
