/*
 * Value object, a ProfileUiEvent, that holds one non-null name. Equality and hash match those of
 * the name string, and another class holding the same name never compares equal.
 */
package app.rensatra;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileNameState extends ProfileUiEvent {
    public final String name;

    public UpdateProfileNameState(String name) {
        super();
        // Protects hashCode, which dereferences name without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProfileNameState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((UpdateProfileNameState) other).name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, "ab" hashes to 3105, the same as the bare string.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateProfileName(name=" + this.name + ")";
    }
}
