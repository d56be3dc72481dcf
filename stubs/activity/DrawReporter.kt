// Stands for androidx.activity's FullyDrawnReporter: CallbackTask kind 3 tells its listeners.
package activity

class DrawReporter {
    @JvmField val listeners = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun notifyListeners(reporter: DrawReporter) {
            val copy = synchronized(reporter) { ArrayList(reporter.listeners).also { reporter.listeners.clear() } }
            copy.forEach { it.run() }
        }
    }
}
