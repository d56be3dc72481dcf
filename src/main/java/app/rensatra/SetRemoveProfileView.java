/*
 * Value object, a ContextUtils subtype, with a single visibility flag. equals requires this exact
 * class, so it never equals a SetRemoveProfile with the same flag.
 */
package app.rensatra;

import app.work2.ContextUtils;

public final class SetRemoveProfileView extends ContextUtils {
    public final boolean isVisible;

    public SetRemoveProfileView(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetRemoveProfileView)) {
            return false;
        }
        if (this.isVisible != ((SetRemoveProfileView) other).isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1231 when visible and 1237 when hidden.
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public String toString() {
        return "SetRemoveProfileView(isVisible=" + this.isVisible + ")";
    }
}
