// Stands for Lottie's Logger (debug trace and error lines) as the fused app.delegate.KindDispatcher's
// network-fetch role calls it.
package logging

import android.util.Log

object LogHelper {
    private const val TAG = "LOTTIE"

    @JvmStatic fun trace() {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, "network fetch step")
    }

    @JvmStatic fun error(message: String) {
        Log.e(TAG, message)
    }
}
