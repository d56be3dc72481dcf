// Stands for Lottie's logger (r3.b_2.b: a warning), as androidx.lifecycle.c1_2 kind 4 calls it.
package r3

import android.util.Log

object b_2 {
    @JvmStatic
    fun b(message: String) {
        // Logs every call; Lottie's logcat logger logs a repeated message only once.
        Log.w("LOTTIE", message)
    }
}
