// The name app.reflection.BaseDecoder gives a coroutine context: the real kotlin CoroutineContext.
package contexts

typealias TaskContext = kotlin.coroutines.CoroutineContext
