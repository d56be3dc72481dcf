// Stands for androidx.core's TypefaceCompat.createFromFontInfo: the typeface of the first font file.
package typefaces

import android.content.Context
import android.graphics.Typeface
import fonts.FontInfo

object TypefaceFactory {
    @JvmStatic
    fun create(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
        // Unlike TypefaceCompat, which matches the style, this takes the first font.
        val font = fonts.firstOrNull() ?: return null
        val path = font.uri.path ?: return null
        return runCatching { Typeface.create(Typeface.createFromFile(path), style) }.getOrNull()
    }
}
