package app.category3;

import appinfo.AppInfo;
import n8.k_2;

/**
 * Wraps one AppInfo. Unlike the list intents, the constructor does not check its argument.
 */
public final class UpdateCategoryChangedIntent extends CategoryState {
    public final AppInfo appInfo;

    public UpdateCategoryChangedIntent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCategoryChangedIntent)) {
            return false;
        }
        if (!k_2.a(this.appInfo, ((UpdateCategoryChangedIntent) obj).appInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // appInfo must be non-null here.
        return this.appInfo.hashCode();
    }

    public String toString() {
        return "UpdateCategoryChanged(appInfo=" + this.appInfo + ")";
    }
}
