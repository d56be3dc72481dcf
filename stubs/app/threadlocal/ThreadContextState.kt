// Stands for kotlinx.coroutines.internal.ThreadState (kotlinx-coroutines-core, internal): the
// values and elements that ThreadLocalFold's update step records while installing a context.
package app.threadlocal

import kotlin.coroutines.CoroutineContext

/**
 * The library's ThreadState fills these arrays through append and restores from them in reverse
 * through restore, but this class has no such methods.
 */
class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadLocalElement>(n)
    @JvmField var index = 0
}
