// Stands for kotlin's BaseContinuationImpl as startCoroutineCancellable uses it: a suspend lambda
// that creates its coroutine for a receiver and a completion.
package coroutines

import kotlin.coroutines.Continuation

interface SuspendBlock {
    fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
}
