// Stands for Retrofit's ExecutorCallbackCall as DefaultCallAdapterFactory builds it (SharedHolder's
// adapt): a call delivering on the callback executor and wrapping the delegate call.
package json.adapters

import java.util.concurrent.Executor

class ExecutorCall(executor: Executor, @JvmField val delegate: ResponseCall) : CallClient(executor), ResponseCall
