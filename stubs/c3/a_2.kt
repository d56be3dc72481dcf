// Stands for WorkManager's EnqueueRunnable.addToDatabase: records the continuation's work ids and
// answers whether anything new needs scheduling.
package c3

object a_2 {
    @JvmStatic
    fun a(continuation: t2.n_2): Boolean {
        val enqueued = continuation.a.c.y().enqueued
        val added = continuation.c.filter { it !in enqueued }
        enqueued.addAll(added)
        return added.isNotEmpty()
    }
}
