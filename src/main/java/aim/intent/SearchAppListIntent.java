/*
 * Value object carrying a search query. Null is rejected in the constructor, while an empty or
 * whitespace-only string is kept as is. Equality and hash use the query text, so two requests for
 * the same text are equal.
 */
package aim.intent;

import kotlin.jvm.internal.Intrinsics;


public final class SearchAppListIntent extends base.AimAssistAction {
    public final String query;

    public SearchAppListIntent(String query) {
        super();
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchAppListIntent)) return false;
        SearchAppListIntent that = (SearchAppListIntent) other;
        return Intrinsics.areEqual(this.query, that.query);
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchAppListIntent(query=" + this.query + ")";
    }
}
