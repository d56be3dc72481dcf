// Stand for WorkManager's Processor (TaskProcessor: runners by work id under stateLock, execution
// listeners, startWork), WorkerWrapper (TaskRunner with its spec), StartStopToken (WorkToken) and
// ExecutionListener, as DispatchTask kinds 5 and 6 and SharedHolder's stop request use them.
package app.work2

import app.work.TaskId
import logging.RuntimeExtras

fun interface ExecutionListener {
    fun onExecuted(id: TaskId, needsReschedule: Boolean)
}

class TaskRunner(@JvmField val spec: Any)

class WorkToken(@JvmField val id: TaskId)

class TaskProcessor {
    @JvmField val stateLock = Any()
    @JvmField val listeners = ArrayList<ExecutionListener>()
    @JvmField val started = LinkedHashMap<String, RuntimeExtras?>()
    private val runners = HashMap<String, TaskRunner>()

    fun findRunner(id: String): TaskRunner? = runners[id]
    fun removeRunner(id: String): TaskRunner? = runners.remove(id)
    fun addRunner(id: String, runner: TaskRunner) { runners[id] = runner }

    /**
     * This only records the id, whereas WorkManager's Processor.startWork also builds and launches
     * a WorkerWrapper for the work spec.
     */
    fun startWork(token: WorkToken, extras: RuntimeExtras?): Boolean = synchronized(stateLock) {
        if (started.containsKey(token.id.value)) false else { started[token.id.value] = extras; true }
    }

    fun stopWork(token: WorkToken, reason: Int): Boolean = synchronized(stateLock) {
        val id = token.id.value
        removeRunner(id)
        started.containsKey(id).also { started.remove(id) }
    }

    companion object {
        @JvmField val TAG = "Processor"
    }
}
