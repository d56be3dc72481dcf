// Stands for kotlinx.coroutines' internal resumeCancellableWith: resumes an (intercepted)
// continuation with a value, which its dispatcher then runs.
package resume

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object CancellableResume {
    @JvmStatic
    fun <T> resumeCancellable(continuation: Continuation<T>, value: T) {
        continuation.resume(value)
    }
}
