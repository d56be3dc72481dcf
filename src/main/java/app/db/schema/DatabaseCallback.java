package app.db.schema;

import android.content.Context;

import app.work.m_2;
import app.work.n_2;

import com.samsung.android.game.honeyplayplus.data.db.SeedDatabaseWorker;

import n8.k_2;

import s2.f_2;
import s2.u_2;

import app.work2.o_2;
import app.work2.q_2;

import y7.j;

/**
 * kind chooses the behaviour, and payload is cast to a different type for each kind.
 */
public final class DatabaseCallback {
    public final Object payload;
    public final int kind;

    public DatabaseCallback(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always kind 1, the only kind that reaches the delete in pruneStaleWork.
     */
    public DatabaseCallback(final s2.j clock) {
        this.kind = 1;
        k_2.e(clock, "clock");
        this.payload = clock;
    }

    public void onCreate(final h2.a_2 sQLiteDatabase) {
        switch (this.kind) {
            case 0:
                // Enqueues the worker that fills the freshly created database
                k_2.e(sQLiteDatabase, "db");
                final m_2 requestBuilder = new m_2(SeedDatabaseWorker.class);
                // The seed file name reaches the worker as input data under this key.
                final j[] array = { new j("PLANT_DATA_FILENAME", "plants1.json") };
                final f_2 dataBuilder = new f_2(0);
                final j pair = array[0];
                dataBuilder.b(pair.e, (String)pair.d);
                ((n_2)requestBuilder.c).e = dataBuilder.a();
                final u_2 request = requestBuilder.a();
                // For kind 0 the payload must be a Context, or this cast throws.
                final Context context = (Context)this.payload;
                k_2.e(context, "context");
                q_2.q0(context).I(request);
                break;
            default:
                k_2.e(sQLiteDatabase, "db");
                break;
        }
    }

    public void pruneStaleWork(final h2.a_2 db) {
        k_2.e(db, "db");
        // Kinds other than 1 and 2 do nothing here.
        switch (this.kind) {
            case 1:
                db.g();
                try {
                    ((s2.j)this.payload).getClass();
                    // The cutoff is the current time minus o_2.a. A row is deleted only when every
                    // work spec that depends on it is also in state 2, 3 or 5.
                    db.k("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " + (System.currentTimeMillis() - o_2.a) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    db.v();
                    break;
                }
                finally {
                    // Runs whether the delete succeeds or throws, and also after the break above.
                    db.f();
                }
            case 2:
                ((cb.q_2)this.payload).invoke(db);
                break;
        }
    }
}
