// Stands for emoji2's EmojiCompat.MetadataRepoLoader under the name DispatchTask kind 0 casts to.
package app.core

import androidx.emoji2.text.EmojiCompat

interface ProfileListSubmitCoroutine : EmojiCompat.MetadataRepoLoader
