/*
 * Builds Handlers by calling Handler.createAsync through reflection; their messages are not held
 * back by sync barriers. The static initializer tries this once on the main looper and ignores any
 * failure.
 */
package app.util.async

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class AsyncMainHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // A failure while creating the main dispatcher is swallowed
            runCatching {
                createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // A null receiver works because createAsync is static; a missing method throws
            // NoSuchMethodException.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(
                null,
                looper
            ) as Handler
        }

    }
}
