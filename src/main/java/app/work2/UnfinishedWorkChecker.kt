package app.work2

import androidx.work.Logger as LogManager
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * Logs that the check for unfinished work failed, then waits before returning `true`.
 * The delay grows with [attempt], up to [WorkConstants.MAX_DELAY] ms.
 */
class UnfinishedWorkChecker(
    private val error: Throwable,
    private val attempt: Long,
) {
    suspend fun run(): Boolean {
        LogManager.get().error(WorkConstants.TAG, "Cannot check for unfinished work", error)
        // Wait grows by 30000 ms per attempt and is capped at MAX_DELAY; attempt 2 gives 60000 ms
        // unless the cap is lower, and attempt 0 gives none.
        val delayMs = min(attempt * 30000, WorkConstants.MAX_DELAY)
        delay(delayMs)
        return true
    }
}
