// Stand for WorkManager's Logger (LogManager.get().debug, also called write) and the runtime extras a start request
// carries (RuntimeExtras).
package logging

import android.util.Log

class LogManager private constructor() {
    /**
     * Always logs, where WorkManager's default Logger drops debug lines below its INFO minimum.
     */
    fun debug(tag: String, message: String) { Log.d(tag, message) }
    fun write(tag: String, message: String) { Log.d(tag, message) }

    companion object {
        private val instance = LogManager()
        @JvmStatic fun get(): LogManager = instance
    }
}

class RuntimeExtras
