// Stand for Retrofit's Call (HttpCall with its cancel flag as canceller; json.adapters.CallClient is
// the ExecutorCallbackCall, sharing its delegate's flag), Response (HttpResponse) and Callback
// (ResponseCallback), as DispatchTask kinds 8 and 9 deliver them.
package http

class Canceller {
    @Volatile private var canceled = false
    fun cancel() { canceled = true }
    fun isCanceled(): Boolean = canceled
}

open class HttpCall(@JvmField val canceller: Canceller = Canceller())

class HttpResponse(@JvmField val code: Int, @JvmField val body: Any?)

interface ResponseCallback {
    fun onResponse(call: HttpCall, response: HttpResponse)
    fun onFailure(call: HttpCall, error: Throwable)
}
