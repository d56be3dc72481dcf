/*
 * CategoryState carrying a replacement app list. Equality, hash and text form depend only on the
 * list, compared element by element.
 */
package app.category3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppListIntent extends CategoryState {
    public final List list;

    public UpdateAppListIntent(List list) {
        // A null list throws here, which lets hashCode dereference it safely later; an empty list
        // passes.
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAppListIntent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((UpdateAppListIntent) obj).list)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.list.hashCode();
    }

    public String toString() {
        return "UpdateAppList(list=" + this.list + ")";
    }
}
