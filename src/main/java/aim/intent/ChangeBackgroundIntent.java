/*
 * Value object that requests a background change and carries one resource id. Equality and hashing
 * use that id alone, so two requests for the same id are interchangeable in sets and map keys.
 */
package aim.intent;


public final class ChangeBackgroundIntent extends base.AimAssistAction {
    /**
     * Stored as passed; nothing here checks that it names a real resource.
     */
    public final int backgroundResId;

    public ChangeBackgroundIntent(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeBackgroundIntent)) return false;
        ChangeBackgroundIntent that = (ChangeBackgroundIntent) other;
        return this.backgroundResId == that.backgroundResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.backgroundResId);
    }

    @Override
    public final String toString() {
        return "ChangeBackgroundIntent(backgroundResId=" + this.backgroundResId + ")";
    }
}
