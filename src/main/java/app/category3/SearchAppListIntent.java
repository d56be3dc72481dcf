package app.category3;

import n8.k_2;
import app.reflection.BaseDecoder;
import text.StringFormatter;

/**
 * Carries a search query. Equality and hash depend only on query.
 */
public final class SearchAppListIntent extends BaseDecoder {
    public final String query;

    public SearchAppListIntent(String query) {
        // The check runs before the field is set.
        k_2.e(query, "query");
        this.query = query;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchAppListIntent)) {
            return false;
        }
        if (!k_2.a(this.query, ((SearchAppListIntent) obj).query)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same as the String hash, so query must be non-null.
        return this.query.hashCode();
    }

    public String toString() {
        return StringFormatter.format("SearchAppListIntent(query=", this.query, ")");
    }
}
