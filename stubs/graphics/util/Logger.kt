// Stands for Lottie's utils.Logger.warning(String, Throwable).
package graphics.util

import android.util.Log

object Logger {
    @JvmStatic
    fun warn(message: String, error: Throwable?) { Log.w("LOTTIE", message, error) }
}
