// Stand for concurrent-futures' CallbackToFutureAdapter.Completer (ReflectCallBuilder: set or
// setException; its tag and the future handed out for it), the future WorkManager's Processor
// waits on (ReflectCallResult.future, CallbackToFutureAdapter.SafeFuture with its delegate),
// ResolvableFuture (ReflectCallWrapperHolder) and CallbackToFutureAdapter.Resolver (ReflectCallTask).
package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class ReflectCallBuilder(@JvmField var future: ReflectCallWrapperHolder = ReflectCallWrapperHolder()) {
    @JvmField var tag: Any? = null
    @JvmField var result: ReflectCallResult? = null

    fun set(value: Any?): Boolean = future.complete(value)
    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)
}

class ReflectCallResult(@JvmField val future: Future<*>) {
    constructor(builder: ReflectCallBuilder) : this(builder.future)

    val delegate: ReflectCallWrapperHolder get() = future as ReflectCallWrapperHolder
}

class ReflectCallWrapperHolder : CompletableFuture<Any?>() {
    fun setException(error: Throwable): Boolean = completeExceptionally(error)
}

fun interface ReflectCallTask {
    fun start(builder: ReflectCallBuilder): Any?
}
