// Stand for WorkManager's Logger (LogManager.get().debug) and the runtime extras a start request
// carries (RuntimeExtras).
package logging

import android.util.Log

class LogManager private constructor() {
    fun debug(tag: String, message: String) { Log.d(tag, message) }

    companion object {
        private val instance = LogManager()
        @JvmStatic fun get(): LogManager = instance
    }
}

class RuntimeExtras
