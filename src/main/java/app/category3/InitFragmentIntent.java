/*
 * Immutable CategoryState holding the category feature version, the app list, the search-mode flag
 * and the current query. The constructor rejects a null list or query through Kotlin parameter
 * checks. equals, hashCode and toString all cover the four fields in declaration order.
 */
package app.category3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InitFragmentIntent extends CategoryState {
    public final List appList;
    public final int categoryFeatureVersion;
    public final boolean isSearchMode;
    public final String searchQuery;

    public InitFragmentIntent(int categoryFeatureVersion, List appList, boolean isSearchMode, String searchQuery) {
        // A null appList or searchQuery throws here, which is why hashCode can call hashCode on
        // both without a check; an empty list or empty query is accepted.
        Intrinsics.checkNotNullParameter(appList, "appList");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.categoryFeatureVersion = categoryFeatureVersion;
        this.appList = appList;
        this.isSearchMode = isSearchMode;
        this.searchQuery = searchQuery;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitFragmentIntent)) {
            return false;
        }
        InitFragmentIntent initFragmentIntent = (InitFragmentIntent) obj;
        // The list goes through Intrinsics.areEqual, which delegates to List.equals. Two states
        // holding different list instances with equal contents therefore compare equal.
        if (this.categoryFeatureVersion != initFragmentIntent.categoryFeatureVersion || !Intrinsics.areEqual(this.appList, initFragmentIntent.appList) || this.isSearchMode != initFragmentIntent.isSearchMode || !Intrinsics.areEqual(this.searchQuery, initFragmentIntent.searchQuery)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields combine in declaration order. Example: version 2 gives 2 * 31 = 62, plus the
        // appList hash, then times 31, plus the isSearchMode hash, times 31, plus the
        // searchQuery hash.
        return this.searchQuery.hashCode() + (((this.appList.hashCode() + (Integer.hashCode(this.categoryFeatureVersion) * 31)) * 31) + Boolean.hashCode(this.isSearchMode)) * 31;
    }

    /**
     * The label is InitFragment rather than the class name, so log output shows that shorter name.
     */
    public String toString() {
        return "InitFragment(categoryFeatureVersion=" + this.categoryFeatureVersion + ", appList=" + this.appList + ", isSearchMode=" + this.isSearchMode + ", searchQuery=" + this.searchQuery + ")";
    }
}
