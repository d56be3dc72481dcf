// Stands for Retrofit's ExecutorCallbackCall: a call that delivers its delegate's results on the
// callback executor and is cancelled with its delegate. SharedHolder's DefaultCallAdapterFactory
// role builds it, its callback wrapper (LockingCallback) reads the executor, and DispatchTask
// kinds 8 and 9 read it as http.HttpCall.
package json.adapters

import http.HttpCall
import java.util.concurrent.Executor

class CallClient(@JvmField val executor: Executor, @JvmField val delegate: HttpCall) : HttpCall(delegate.canceller)
