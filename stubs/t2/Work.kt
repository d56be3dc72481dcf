// Stand for WorkManager internals as AppTaskDispatcher kinds 10 and 11 use them: WorkManagerImpl
// (q_2: context a, configuration b, database c, schedulers e), WorkDatabase (WorkDb), its
// WorkSpecDao (WorkSpecDao: database a, delete-all statement l), WorkContinuationImpl (n_2) with
// prerequisitesFor (j0), EnqueueRunnable's enqueue step (s_2.c) and Schedulers.schedule (j.b).
// s_2.u is kotlin-reflect's getContributedDescriptors with its defaults, under the same obfuscated
// name (app.gamepad.callbacks.ComponentFactory kinds 20 and 22).
package t2

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class Configuration

fun interface Scheduler {
    fun schedule(ids: List<String>)
}

class WorkSpecDao(@JvmField val a: y1.v_2) {
    @JvmField val l = na.w_2(a, "DELETE FROM workspec")
    @JvmField val enqueued = ArrayList<String>()
}

class WorkDb(db: SQLiteDatabase) : y1.v_2(db) {
    private val workSpecDao = WorkSpecDao(this)
    fun y(): WorkSpecDao = workSpecDao
}

class q_2(@JvmField val a: Context, @JvmField val b: Configuration, @JvmField val c: WorkDb, @JvmField val e: List<Scheduler>)

class n_2(@JvmField val a: q_2, @JvmField val c: List<String>, @JvmField val parents: List<n_2>) {
    companion object {
        @JvmStatic
        fun j0(continuation: n_2): Set<String> {
            val names = HashSet<String>()
            for (parent in continuation.parents) {
                names.addAll(parent.c)
                names.addAll(j0(parent))
            }
            return names
        }
    }
}

object s_2 {
    @JvmStatic
    fun u(scope: Any?, kindFilter: Any?, mask: Int): Collection<Any?> =
        app.scopes.MemberScopes.collectDescriptors(scope as app.scopes.MemberScope, kindFilter, mask)

    @JvmStatic
    fun c(database: WorkDb, configuration: Configuration, continuation: n_2) {
        // Only walks the parents; WorkManager's enqueue step also inserts each continuation's
        // work.
        for (parent in continuation.parents) c(database, configuration, parent)
    }
}

object j {
    @JvmStatic
    fun b(configuration: Configuration, database: WorkDb, schedulers: List<Scheduler>) {
        // Uses recorded ids; WorkManager's Schedulers.schedule reads eligible WorkSpecs from the
        // database.
        val ids = ArrayList(database.y().enqueued)
        schedulers.forEach { it.schedule(ids) }
    }
}
