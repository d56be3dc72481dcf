/*
 * UI state carrying a new background resource id, published by ReticleSettingsObserver each time
 * its background flow emits. Equality and hash depend on the id alone.
 */
package aim.intent;


public final class UpdateBackgroundAction extends AimAssistUiState {
    public final int backgroundResId;

    public UpdateBackgroundAction(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateBackgroundAction)) return false;
        UpdateBackgroundAction that = (UpdateBackgroundAction) other;
        return this.backgroundResId == that.backgroundResId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.backgroundResId);
    }

    public final String toString() {
        return "UpdateBackground(backgroundResId=" + this.backgroundResId + ")";
    }
}
