/*
 * Value object, a ContextUtils subtype, with an id and name pair. equals requires this exact
 * class, so it never equals an EditProfilePage that has identical fields.
 */
package app.rensatra;

import app.work2.ContextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GoEditProfilePage extends ContextUtils {
    public final int id;
    public final String name;

    public GoEditProfilePage(int id, String name) {
        super();
        // Rejects a null name up front, since hashCode calls name.hashCode() with no null guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoEditProfilePage)) {
            return false;
        }
        GoEditProfilePage goEditProfilePage = (GoEditProfilePage) other;
        if (this.id != goEditProfilePage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, goEditProfilePage.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 1 with name "a" hashes to 1*31 + 97 = 128.
        int result = Integer.hashCode(this.id) * 31;
        return result + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "GoEditProfilePage(id=" + this.id + ", name=" + this.name + ")";
    }
}
