// Stands for androidx.activity's deferred runnable holder (the task CallbackTask kind 2 runs once).
package activity

class DeferredRunner {
    @JvmField var pendingTask: Runnable? = null
}
