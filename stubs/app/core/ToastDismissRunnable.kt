// Stands for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: its lock, callback,
// executor, font fetch, load and clean-up, as CallbackTask kind 0 and DispatchTask kind 0 use them.
// The metadata step itself (CallbackTask kind 0) comes in as loadTask.
package app.core

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import app.work.LoadCallback
import fonts.FontInfo
import shape.path.SizeConverter
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ToastDismissRunnable(
    @JvmField val context: Context,
    @JvmField val fontHelper: SizeConverter,
    private val fetcher: () -> FontInfo,
    private val loadTask: (ToastDismissRunnable) -> Runnable,
) : ProfileListSubmitCoroutine {
    @JvmField val lock = Any()
    @JvmField var callback: LoadCallback? = null
    @JvmField var executor: Executor? = null

    fun fetchFont(): FontInfo = fetcher()

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        val target = synchronized(lock) {
            callback = loaderCallback as? LoadCallback ?: object : LoadCallback() {
                override fun onLoaded(metadataRepo: androidx.emoji2.text.MetadataRepo) = loaderCallback.onLoaded(metadataRepo)
                override fun onFailed(throwable: Throwable?) = loaderCallback.onFailed(throwable)
            }
            executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        }
        target.execute(loadTask(this))
    }

    fun cleanUp() {
        synchronized(lock) {
            callback = null
            // Drops the executor without shutting it down, unlike emoji2's cleanUp, which shuts
            // down the pool it made itself.
            executor = null
        }
    }
}
