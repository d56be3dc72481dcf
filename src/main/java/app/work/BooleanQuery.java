/*
 * Runs a prepared Room query against the work database and reduces the result to a Boolean: TRUE
 * only when a first row exists and its first column is nonzero, FALSE for an empty result or a
 * zero.
 */
package app.work;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.Callable;

public final class BooleanQuery implements Callable<Object> {
    public final RawConnection db;
    public final RoomSQLiteQuery statement;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query((WorkDatabase_Impl) this.db.database, this.statement, false, null);
        try {
            return (cursor.moveToFirst() && cursor.getInt(0) != 0) ? Boolean.TRUE : Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only when this object is garbage-collected, not after call(),
        // so call() can run more than once.
        this.statement.release();
    }

    public BooleanQuery(RawConnection db, RoomSQLiteQuery statement) {
        this.db = db;
        this.statement = statement;
    }
}
