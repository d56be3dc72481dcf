// Stands for the private constants of androidx.work.impl.UnfinishedWorkListenerKt (work-runtime):
// the log tag and the longest wait between checks for unfinished work (one hour).
package app.work2

import androidx.work.Logger

object WorkConstants {
    val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")
    const val MAX_DELAY = 3_600_000L
}
