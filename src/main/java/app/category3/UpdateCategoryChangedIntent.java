/*
 * CategoryState carrying the one AppInfo whose category changed. Equality uses AppInfo's own
 * equals, and the hash is AppInfo's hash.
 */
package app.category3;

import app.category3.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCategoryChangedIntent extends CategoryState {
    public final AppInfo appInfo;

    public UpdateCategoryChangedIntent(AppInfo appInfo) {
        // appInfo is stored without a null check. hashCode dereferences it, so it has to be
        // non-null for the state to be hashed.
        this.appInfo = appInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCategoryChangedIntent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appInfo, ((UpdateCategoryChangedIntent) obj).appInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.appInfo.hashCode();
    }

    public String toString() {
        return "UpdateCategoryChanged(appInfo=" + this.appInfo + ")";
    }
}
