/*
 * CategoryIntent carrying a search query string. Equality, hash and text form all depend on the
 * query alone.
 */
package app.category3;

import kotlin.jvm.internal.Intrinsics;

public final class SearchAppListIntent extends CategoryIntent {
    public final String query;

    public SearchAppListIntent(String query) {
        // A null query throws here, so hashCode can use query.hashCode directly; an empty string
        // is still accepted as a query.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchAppListIntent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, ((SearchAppListIntent) obj).query)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.query.hashCode();
    }

    public String toString() {
        return "SearchAppListIntent(query=" + this.query + ")";
    }
}
