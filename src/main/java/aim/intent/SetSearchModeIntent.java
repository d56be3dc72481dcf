/*
 * Value object asking to turn search mode on or off.
 */
package aim.intent;

public final class SetSearchModeIntent extends base.AimAssistAction {
    public final boolean isSearchMode;

    public SetSearchModeIntent(boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when it is the same object or another SetSearchModeIntent with the same flag;
        // Boolean.hashCode keeps hashing consistent, giving 1231 for true and 1237 for false.
        if (this != other) {
            if (other instanceof SetSearchModeIntent) {
                SetSearchModeIntent that = (SetSearchModeIntent) other;
                if (this.isSearchMode == that.isSearchMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSearchMode);
    }

    @Override
    public final String toString() {
        return "SetSearchModeIntent(isSearchMode=" + this.isSearchMode + ")";
    }
}
