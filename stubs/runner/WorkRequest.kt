// Stands for WorkManager's StopWorkRunnable, as SharedHolder's WorkLauncherImpl role posts it:
// stops the work of one start token on the processor.
package runner

import app.work2.TaskProcessor
import app.work2.WorkToken
import logging.LogManager

class WorkRequest(
    private val processor: TaskProcessor,
    private val token: WorkToken,
    private val stopInForeground: Boolean,
    private val reason: Int,
) : Runnable {
    override fun run() {
        // Ignores stopInForeground, which in WorkManager selects stopForegroundWork.
        val stopped = processor.stopWork(token, reason)
        LogManager.get().debug("WM-StopWorkRunnable", "StopWorkRunnable for ${token.id.value}; Processor.stopWork = $stopped")
    }
}
