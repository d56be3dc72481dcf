package app.rensatra;

import text.StringFormatter;
import cursor.CursorUtil;
import n8.k_2;

public final class UpdateProfileName extends CursorUtil {
    public final String name;

    public UpdateProfileName(String name) {
        super();
        k_2.e(name, "name");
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
        if (!k_2.a(this.name, ((UpdateProfileName) other).name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the name's hash, so name "a" gives 97.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        // UpdateProfileNameState prints the same text, so log output shows both types as
        // "UpdateProfileName(name=...)".
        return StringFormatter.joinField("UpdateProfileName(name=", this.name, ")");
    }
}
