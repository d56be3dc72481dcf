/*
 * Cursor factory that lets the holder's SupportSQLiteQuery write its bind arguments into each
 * compiled SQLiteQuery, then returns a plain SQLiteCursor over it; the same held query binds every
 * cursor this factory creates.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final DatabaseHolder owner;

    public QueryCursorFactory(DatabaseHolder owner) {
        this.owner = owner;
    }

    /**
     * Each query is wrapped in a FrameworkSQLiteProgram and passed to bindTo before the cursor exists. A null
     * query throws.
     */
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        SupportSQLiteQuery db = this.owner.database;
        Intrinsics.checkNotNull(query);
        // FrameworkSQLiteProgram adapts the SQLiteQuery to SupportSQLiteProgram, so the bind calls
        // made inside bindTo land on the query itself.
        FrameworkSQLiteProgram item = new FrameworkSQLiteProgram(query);
        db.bindTo(item);
        return new SQLiteCursor(driver, editTable, query);
    }
}
