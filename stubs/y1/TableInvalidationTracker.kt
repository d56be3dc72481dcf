// Stands for Room's trigger-based invalidation tracker (y1.TableInvalidationTracker; Room keeps it
// internal) and its observed-table state, as InstalledGamesSuspendAction kind 1 observes tables.
package y1

import androidx.room.RoomDatabase
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class TableInvalidationTracker(val database: RoomDatabase, tableCount: Int) {
    class ObservedTableStates(size: Int) {
        val lock = ReentrantLock()
        val observerCounts = LongArray(size)
        var needsSync = false
    }

    val observedTableStates = ObservedTableStates(tableCount)

    /** Ids of the tables a write changed, one set per notification. */
    val invalidatedTableIds: Flow<Set<Int>> = MutableSharedFlow()

    /** Clears the pending sync; the triggers themselves live in the database Room opened. */
    suspend fun syncTriggers() {
        observedTableStates.lock.lock()
        try {
            observedTableStates.needsSync = false
        } finally {
            observedTableStates.lock.unlock()
        }
    }
}
