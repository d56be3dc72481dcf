// Stands for Retrofit's ExecutorCallbackCall as its callback wrapper (LockingCallback) reads it:
// the executor that results are delivered on. It is the same call DispatchTask kinds 8 and 9 read
// as http.HttpCall.
package json.adapters

import http.HttpCall
import java.util.concurrent.Executor

open class CallClient(@JvmField val executor: Executor) : HttpCall()
