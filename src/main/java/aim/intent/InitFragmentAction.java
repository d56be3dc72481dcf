/*
 * Immutable UI-state snapshot for setting up the screen. It holds the app list, the search flag
 * and query, the current reticle type, color and size, and the background resource id. The
 * constructor rejects a null list, query or type, while the numeric fields take any value. equals,
 * hashCode and toString cover all seven fields, so two snapshots built from the same values
 * compare equal.
 */
package aim.intent;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import aim.model.ReticleType;


public final class InitFragmentAction extends AimAssistUiState {
    /**
     * Stored as passed, without a copy, so later changes to the caller's list show through this
     * state and change its hash.
     */
    public final List appList;
    public final boolean isSearchMode;
    public final String searchQuery;
    public final ReticleType currentReticleType;
    public final int currentReticleColor;
    public final float currentReticleSize;
    public final int currentBackgroundResId;

    public InitFragmentAction(List appList, boolean isSearchMode, String searchQuery, ReticleType currentReticleType, int currentReticleColor, float currentReticleSize, int currentBackgroundResId) {
        super();
        Intrinsics.checkNotNullParameter(appList, "appList");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(currentReticleType, "currentReticleType");
        this.appList = appList;
        this.isSearchMode = isSearchMode;
        this.searchQuery = searchQuery;
        this.currentReticleType = currentReticleType;
        this.currentReticleColor = currentReticleColor;
        this.currentReticleSize = currentReticleSize;
        this.currentBackgroundResId = currentBackgroundResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InitFragmentAction) {
                InitFragmentAction that = (InitFragmentAction) other;
                // List and query use areEqual, a null-safe equals; type is compared by reference;
                // size uses Float.compare to match Float.hashCode.
                if (Intrinsics.areEqual(this.appList, that.appList) && this.isSearchMode == that.isSearchMode && Intrinsics.areEqual(this.searchQuery, that.searchQuery) && this.currentReticleType == that.currentReticleType && this.currentReticleColor == that.currentReticleColor && Float.compare(this.currentReticleSize, that.currentReticleSize) == 0 && this.currentBackgroundResId == that.currentBackgroundResId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running value by 31 and
        // adds the next field's hash, and the background id is added last without a multiply; with
        // only two fields hashing to 2 and 3 this would give 2*31+3 = 65.
        int result = this.appList.hashCode();
        int result2 = (result * 31 + Boolean.hashCode(this.isSearchMode)) * 31;
        int result3 = (result2 + this.searchQuery.hashCode()) * 31;
        return Integer.hashCode(this.currentBackgroundResId) + ((((this.currentReticleType.hashCode() + result3) * 31 + Integer.hashCode(this.currentReticleColor)) * 31) + Float.hashCode(this.currentReticleSize)) * 31;
    }

    @Override
    public final String toString() {
        // The label reads InitFragment rather than the class name, and the whole list is printed
        // through its own toString, so the text grows with the list.
        StringBuilder sb = new StringBuilder("InitFragment(appList=");
        sb.append(this.appList);
        sb.append(", isSearchMode=");
        sb.append(this.isSearchMode);
        sb.append(", searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", currentReticleType=");
        sb.append(this.currentReticleType);
        sb.append(", currentReticleColor=");
        sb.append(this.currentReticleColor);
        sb.append(", currentReticleSize=");
        sb.append(this.currentReticleSize);
        sb.append(", currentBackgroundResId=");
        return sb.append(this.currentBackgroundResId).append(")").toString();
    }
}
