// Stands for androidx.work.Logger (WorkManager's process logger), used by SystemEventReceiver's
// default kind: log(tag, message) writes a debug line.
package app.logging

import android.util.Log

class LogManager private constructor() {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun get(): LogManager = instance
    }
}
