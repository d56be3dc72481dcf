// Stands for a fused suspend lambda of WorkManager's constraint tracking (app.tasks.SuspendTask in the
// obfuscated build). Kind 11 is the body WorkConstraintsTrackerKt.listen launches, as
// app.coroutine2.ConstraintTrackerUtils starts it: it collects the tracker's constraint states for
// one work spec and hands each to the listener.
package app.tasks

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SuspendTask(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
    private val listener: OnConstraintsStateChangedListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        tracker.track(workSpec).collect { listener.onConstraintsStateChanged(workSpec, it) }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
