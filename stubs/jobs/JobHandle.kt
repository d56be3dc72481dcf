// Stands for kotlinx.coroutines' Job.cancel(CancellationException?), as CallbackTask kind 15 calls it.
package jobs

import java.util.concurrent.CancellationException

fun interface JobHandle {
    fun cancel(cause: CancellationException?)
}
