/*
 * Value object, a ContextUtils subtype, that wraps a list of profile ids. Its equality and hash
 * are those of the list itself.
 */
package app.rensatra;

import app.work2.ContextUtils;
import java.util.ArrayList;

public final class RemoveProfiles extends ContextUtils {
    public final ArrayList ids;

    /**
     * ids is not null-checked, yet equals and hashCode call it directly, so it must be non-null.
     */
    public RemoveProfiles(ArrayList ids) {
        this.ids = ids;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveProfiles)) {
            return false;
        }
        if (!this.ids.equals(((RemoveProfiles) other).ids)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.ids.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RemoveProfiles(ids=" + this.ids + ")";
    }
}
