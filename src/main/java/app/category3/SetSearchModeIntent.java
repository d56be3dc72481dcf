/*
 * CategoryIntent that asks for search mode to be on or off. Two instances are equal exactly when
 * their flags match.
 */
package app.category3;


public final class SetSearchModeIntent extends CategoryIntent {
    public final boolean isSearchMode;

    public SetSearchModeIntent(boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSearchModeIntent) || this.isSearchMode != ((SetSearchModeIntent) obj).isSearchMode) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This gives 1231 for true and 1237 for false, the standard Boolean hash values, so only
        // two distinct hashes exist.
        return Boolean.hashCode(this.isSearchMode);
    }

    public String toString() {
        return "SetSearchModeIntent(isSearchMode=" + this.isSearchMode + ")";
    }
}
