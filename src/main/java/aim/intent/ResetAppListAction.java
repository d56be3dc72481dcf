/*
 * UI state carrying a replacement app list. The constructor rejects null but accepts an empty
 * list. Equality and hashing defer to the list, and toString labels it ResetAppList.
 */
package aim.intent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResetAppListAction extends AimAssistUiState {
    /**
     * Kept by reference, not copied, so the caller's later edits to the list change this state.
     */
    public final List list;

    public ResetAppListAction(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResetAppListAction)) return false;
        ResetAppListAction that = (ResetAppListAction) other;
        if (!Intrinsics.areEqual(this.list, that.list)) return false;
        return true;
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final String toString() {
        return "ResetAppList(list=" + this.list + ")";
    }
}
