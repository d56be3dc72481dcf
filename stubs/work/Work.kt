// WorkManager roles of app.reflection.BaseDecoder: the real WorkRequest; LogManager is WorkManager's
// Logger (the stand-in logging.LogManager); LaunchTask stands for the resolver of WorkManager's
// launchFuture (ListenableFutureKt): it runs the block as a coroutine in the given context and
// completes the builder with its result, its failure or a cancel.
package work

import futures.ReflectCallBuilder
import futures.ReflectCallTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

typealias WorkRequest = androidx.work.WorkRequest

typealias LogManager = logging.LogManager

class LaunchTask(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Any?,
) : ReflectCallTask {
    override fun start(builder: ReflectCallBuilder): Any? {
        // Cancelling the builder's future does not cancel this coroutine, unlike launchFuture,
        // which cancels its job.
        CoroutineScope(context).launch(start = start) {
            try {
                builder.set(block())
            } catch (e: CancellationException) {
                builder.future.cancel(true)
            } catch (t: Throwable) {
                builder.setException(t)
            }
        }
        return null
    }
}
