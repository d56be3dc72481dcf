// Stands for the block WorkContinuationImpl.enqueue hands to launchOperation (kind 10: the
// EnqueueRunnable step). Of that step only the mark of the chain as enqueued is kept: WorkManager's
// database is not part of the stand-in.
package tasks

import workimpl.WorkChain

class IndexedRunnable(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 10) (target as WorkChain).enqueued = true
    }
}
