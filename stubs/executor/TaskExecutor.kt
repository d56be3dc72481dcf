// Stands for WorkManager's TaskExecutor (its task thread), as SharedHolder's WorkLauncherImpl role
// posts a StopWorkRunnable to it.
package executor

import java.util.concurrent.Executor

interface TaskExecutor : Executor
