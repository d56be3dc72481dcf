/*
 * Value object, a ProfileScreenEvent, that pairs an int id with a non-null name. equals, hashCode
 * and toString all use both fields, so two instances with the same id and name are
 * interchangeable.
 */
package app.rensatra;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfilePage extends ProfileScreenEvent {
    public final int id;
    public final String name;

    public EditProfilePage(int id, String name) {
        super();
        // Fails fast on a null name, because hashCode later calls name.hashCode() with no null
        // guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProfilePage)) {
            return false;
        }
        EditProfilePage editProfilePage = (EditProfilePage) other;
        if (this.id != editProfilePage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, editProfilePage.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination. For example, id 2 with name "ab" gives 2*31 +
        // 3105 = 3167.
        int result = Integer.hashCode(this.id) * 31;
        return result + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "EditProfilePage(id=" + this.id + ", name=" + this.name + ")";
    }
}
