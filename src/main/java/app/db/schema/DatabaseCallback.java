/*
 * Room database callback whose behaviour is chosen by kind, with payload's type tied to that kind.
 * For kind 0, onCreate treats payload as a Context and queues a one-time WorkManager request when
 * the database is first created. For kind 1, pruneStaleWork treats payload as a Clock and deletes
 * old work rows inside a transaction. For kind 2, pruneStaleWork passes the database to payload as
 * a one-argument function; any other kind only null-checks the database.
 */
package app.db.schema;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Clock;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabaseKt;

import com.samsung.android.game.honeyplayplus.data.db.SeedDatabaseWorker;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class DatabaseCallback extends RoomDatabase.Callback {
    /**
     * Typed as Object because its class depends on kind; each branch casts it, so a mismatched
     * kind and payload pair fails with ClassCastException when that branch runs.
     */
    public final Object payload;
    public final int kind;

    public DatabaseCallback(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind to 1, so this instance's payload is a Clock that only pruneStaleWork reads.
     */
    public DatabaseCallback(final Clock clock) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.payload = clock;
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase sQLiteDatabase) {
        switch (this.kind) {
            case 0:
                // Enqueues the worker that fills the freshly created database
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
                final OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SeedDatabaseWorker.class);
                // The request carries a single key-value pair, PLANT_DATA_FILENAME to
                // plants1.json, which is copied into its input Data below.
                final Pair[] array = { new Pair("PLANT_DATA_FILENAME", "plants1.json") };
                final Data.Builder dataBuilder = new Data.Builder();
                final Pair pair = array[0];
                dataBuilder.putString((String)pair.getFirst(), (String)pair.getSecond());
                requestBuilder.setInputData(dataBuilder.build());
                final OneTimeWorkRequest request = requestBuilder.build();
                final Context context = (Context)this.payload;
                Intrinsics.checkNotNullParameter(context, "context");
                WorkManager.getInstance(context).enqueue(request);
                break;
            default:
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
                break;
        }
    }

    public void pruneStaleWork(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        switch (this.kind) {
            case 1:
                // The transaction wraps the delete, and endTransaction runs in finally: it commits
                // only if setTransactionSuccessful was reached, so a failing execSQL rolls back.
                db.beginTransaction();
                try {
                    ((Clock)this.payload).getClass();
                    // The cutoff is the current time minus the prune threshold. A row is deleted only when every
                    // work spec that depends on it is also in state 2, 3 or 5.
                    db.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " + (System.currentTimeMillis() - WorkDatabaseKt.PRUNE_THRESHOLD_MILLIS) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    db.setTransactionSuccessful();
                    break;
                }
                finally {
                    db.endTransaction();
                }
            case 2:
                ((Function1)this.payload).invoke(db);
                break;
        }
    }
}
