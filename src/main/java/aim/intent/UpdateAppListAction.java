/*
 * UI state carrying an updated app list to display. The constructor rejects null but accepts an
 * empty list. Equality and hash defer to the list, and toString prints UpdateAppList with the
 * list's contents.
 */
package aim.intent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppListAction extends AimAssistUiState {
    public final List list;

    public UpdateAppListAction(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateAppListAction)) return false;
        UpdateAppListAction that = (UpdateAppListAction) other;
        if (!Intrinsics.areEqual(this.list, that.list)) return false;
        return true;
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final String toString() {
        return "UpdateAppList(list=" + this.list + ")";
    }
}
