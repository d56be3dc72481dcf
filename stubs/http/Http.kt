// Stand for Retrofit's ExecutorCallbackCall (HttpCall, its delegate's cancel flag as canceller),
// Response (HttpResponse) and Callback (ResponseCallback), as DispatchTask kinds 8 and 9 deliver them.
package http

class Canceller {
    @Volatile private var canceled = false
    fun cancel() { canceled = true }
    fun isCanceled(): Boolean = canceled
}

open class HttpCall {
    @JvmField val canceller = Canceller()
}

class HttpResponse(@JvmField val code: Int, @JvmField val body: Any?)

interface ResponseCallback {
    fun onResponse(call: HttpCall, response: HttpResponse)
    fun onFailure(call: HttpCall, error: Throwable)
}
