package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.sqlite.SupportDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final DatabaseHolder owner;

    public QueryCursorFactory(DatabaseHolder owner) {
        this.owner = owner;
    }

    /**
     * Each query is wrapped in an OverlayItem and passed to bind before the cursor exists. A null
     * query throws.
     */
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        SupportDatabase db = this.owner.database;
        Intrinsics.checkNotNull(query);
        OverlayItem item = new OverlayItem(query);
        db.bind(item);
        return new SQLiteCursor(driver, editTable, query);
    }
}
