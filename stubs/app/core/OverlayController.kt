// Stands for androidx.emoji2.text.TypefaceEmojiRasterizer (emoji2; its metadata item and cache
// flags are package-private): one emoji's code points, metadata item and match flags.
package app.core

import metadata.MetadataItem

class OverlayController(private val item: MetadataItem, private val codepoints: IntArray) {
    @JvmField var flags = 0

    fun metadata(): MetadataItem = item

    fun codepointAt(index: Int): Int = codepoints[index]
}
