package app.work;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.Callable;

import app.work2.s_2;

import y1.y_2;

public final class BooleanQuery implements Callable<Object> {
    public final RawConnection db;
    public final y_2 statement;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = s_2.J((WorkDatabase_Impl) this.db.database, this.statement);
        try {
            // An empty result or a zero in the first column both give false.
            return (cursor.moveToFirst() && cursor.getInt(0) != 0) ? Boolean.TRUE : Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only here, on collection, and never by call().
        this.statement.i();
    }

    public BooleanQuery(RawConnection db, y_2 statement) {
        this.db = db;
        this.statement = statement;
    }
}
