package app.database;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.Function;

/**
 * Holds the SupportSQLiteQuery that QueryCursorFactory binds each new query to.
 */
public final class DatabaseHolder implements Function {
    public final SupportSQLiteQuery database;

    public DatabaseHolder(SupportSQLiteQuery database) {
        this.database = database;
    }
}
