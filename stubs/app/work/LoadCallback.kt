// Stands for emoji2's EmojiCompat.MetadataRepoLoaderCallback: told the loaded repo or the failure.
package app.work

abstract class LoadCallback {
    abstract fun onLoaded(repo: emoji2.ProfileItemViews)
    abstract fun onFailed(error: Throwable?)
}
