/*
 * Value object, a ProfileScreenEvent, that holds one visibility flag. Two instances are equal
 * exactly when their flags match.
 */
package app.rensatra;

public final class SetRemoveProfile extends ProfileScreenEvent {
    public final boolean isVisible;

    public SetRemoveProfile(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetRemoveProfile)) {
            return false;
        }
        if (this.isVisible != ((SetRemoveProfile) other).isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only two hashes are possible: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public String toString() {
        return "SetRemoveProfile(isVisible=" + this.isVisible + ")";
    }
}
