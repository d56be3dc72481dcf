package app.rensatra;

import text.StringFormatter;
import n8.k_2;

public final class UpdateProfileNameState extends ProfileUiEvent {
    public final String name;

    public UpdateProfileNameState(String name) {
        super();
        k_2.e(name, "name");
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
        if (!k_2.a(this.name, ((UpdateProfileNameState) other).name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        // Prints "UpdateProfileName(" rather than this class's name, so the output matches
        // UpdateProfileName's for the same name.
        return StringFormatter.joinField("UpdateProfileName(name=", this.name, ")");
    }
}
