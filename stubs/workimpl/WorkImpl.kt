// Stand for WorkManager internals that app.reflection.BaseDecoder's enqueue and
// runMappingStatements reach: WorkScheduler = WorkManagerImpl (its Configuration and task
// executor), WorkChain = WorkContinuationImpl (ids, enqueued flag, log tag); and Room's
// DBUtil.performSuspending under the name DatabaseRunner (the block first), on the real Room.
package workimpl

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.Configuration
import androidx.work.WorkRequest
import java.util.concurrent.Executor

interface WorkScheduler {
    val config: Configuration
    val executor: WorkTaskExecutor
}

// WorkManager's TaskExecutor: the serial executor enqueue work runs on.
interface WorkTaskExecutor {
    val serialExecutor: Executor
}

class WorkChain(@JvmField val scheduler: WorkScheduler, @JvmField val requests: List<WorkRequest>) {
    @JvmField var enqueued = false
    val ids: List<String> = requests.map { it.stringId }

    companion object {
        const val TAG = "WM-WorkContinuationImpl"
    }
}

object DatabaseRunner {
    @JvmStatic
    suspend fun perform(block: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        performSuspending(db, isReadOnly, inTransaction, block)
}
