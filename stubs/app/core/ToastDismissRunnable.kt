// Stands for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: its lock, callback,
// executor, font fetch and clean-up, as CallbackTask kind 0 and DispatchTask kind 0 use them.
package app.core

import android.content.Context
import app.work.LoadCallback
import fonts.FontInfo
import shape.path.SizeConverter
import java.util.concurrent.Executor

class ToastDismissRunnable(
    @JvmField val context: Context,
    @JvmField val fontHelper: SizeConverter,
    private val fetcher: () -> FontInfo,
) {
    @JvmField val lock = Any()
    @JvmField var callback: LoadCallback? = null
    @JvmField var executor: Executor? = null

    fun fetchFont(): FontInfo = fetcher()

    fun cleanUp() {
        synchronized(lock) {
            callback = null
            executor = null
        }
    }
}
