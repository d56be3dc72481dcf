// Stand for Retrofit's Callback as CompletableFutureCallAdapterFactory's ResponseCallback
// implements it (JsonCallback, on the http stand-ins' ResponseCallback) and its
// CallCancelCompletableFuture (ResponseFuture), for the fused app.delegate.KindDispatcher.
package http

import java.util.concurrent.CompletableFuture

interface JsonCallback : ResponseCallback

class ResponseFuture(@JvmField val call: HttpCall) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.canceller.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
