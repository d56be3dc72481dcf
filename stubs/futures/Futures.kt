// Stand for concurrent-futures' CallbackToFutureAdapter.Completer (ReflectCallBuilder: set or
// setException) and the future WorkManager's Processor waits on (ReflectCallResult.future).
package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class ReflectCallBuilder(@JvmField val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun set(value: Any?): Boolean = future.complete(value)
    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)
}

class ReflectCallResult(@JvmField val future: Future<*>)
