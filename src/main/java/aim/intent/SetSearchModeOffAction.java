/*
 * UI state published when search mode is switched off, carrying the app list to show. In the reset
 * body of ApplyReticleSettingsAction, that list is the result of filtering with an empty query.
 * Null is rejected, and equality and hash follow the list.
 */
package aim.intent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SetSearchModeOffAction extends AimAssistUiState {
    public final List list;

    public SetSearchModeOffAction(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetSearchModeOffAction)) return false;
        SetSearchModeOffAction that = (SetSearchModeOffAction) other;
        if (!Intrinsics.areEqual(this.list, that.list)) return false;
        return true;
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final String toString() {
        return "SetSearchModeOff(list=" + this.list + ")";
    }
}
