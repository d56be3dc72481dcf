// Stands for emoji2's EmojiCompat.MetadataRepoLoaderCallback (told the built repo or the failure;
// the repo is built from the typeface and metadata CallbackTask kind 0 reads) and WorkManager's
// WorkSpec.generationalId (toTaskId), both named LoadCallback by the fused callers.
package app.work

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

abstract class LoadCallback : EmojiCompat.MetadataRepoLoaderCallback() {
    fun onLoaded(repo: emoji2.ProfileItemViews) {
        val built = try { MetadataRepo.create(repo.typeface, repo.metadata) } catch (e: Exception) { onFailed(e); return }
        onLoaded(built)
    }

    companion object {
        /**
         * The id is built from spec.toString(), while WorkManager's generationalId pairs the
         * spec's id with its generation.
         */
        @JvmStatic
        fun toTaskId(spec: Any): TaskId = TaskId(spec.toString())
    }
}
