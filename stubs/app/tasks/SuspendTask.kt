// Stands for two WorkManager suspend lambdas the obfuscated build fused into one class
// (app.tasks.SuspendTask), as the copies in app.coroutine2 build them on the real WorkManager types.
// Kind 10: the callback-flow body of NetworkRequestConstraintController.track: it watches the
// constraints' network request and sends ConstraintsMet / ConstraintsNotMet, or ConstraintsNotMet
// when no callback came within the controller's delay. Kind 11: the block WorkConstraintsTracker
// listen launches: every state of the tracked work spec goes to the listener.
package app.tasks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import app.coroutine2.ConstraintTrackerUtils
import app.coroutine2.NetworkRequestConstraintController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuspendTask private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    constructor(receiver: Any?, workSpec: Any?, listener: Any?, completion: Continuation<*>?, kind: Int) :
        this(receiver, workSpec, listener, kind)

    constructor(constraints: Any?, controller: Any?, completion: Continuation<*>?, kind: Int) :
        this(constraints, controller, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            10 -> trackNetwork(scope as ProducerScope<ConstraintsState>, first as Constraints, second as NetworkRequestConstraintController)
            11 -> {
                val spec = second as WorkSpec
                val listener = third as OnConstraintsStateChangedListener
                (first as WorkConstraintsTracker).track(spec).collect { listener.onConstraintsStateChanged(spec, it) }
            }
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }

    private suspend fun trackNetwork(
        scope: ProducerScope<ConstraintsState>,
        constraints: Constraints,
        controller: NetworkRequestConstraintController
    ) {
        val request = constraints.requiredNetworkRequest
        if (request == null) {
            scope.channel.close()
            return
        }
        val notMet = ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY)
        val timeout = scope.launch {
            delay(controller.trackingDelayMillis)
            Logger.get().debug(ConstraintTrackerUtils.TAG, "No network callback within ${controller.trackingDelayMillis} ms")
            scope.trySend(notMet)
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                timeout.cancel()
                scope.trySend(ConstraintsState.ConstraintsMet)
            }

            override fun onLost(network: Network) {
                timeout.cancel()
                scope.trySend(notMet)
            }
        }
        controller.connectivityManager.registerNetworkCallback(request, callback)
        scope.awaitClose { controller.connectivityManager.unregisterNetworkCallback(callback) }
    }
}
