// Stands for the anonymous font callback of com.google.android.material.internal.TextDrawableHelper
// (Material, private): when a font arrives late or fails, the cached text width is marked dirty
// and the delegate told that the text size changed.
@file:Suppress("ClassName")

package d4

import android.graphics.Typeface
import app.widget.TextMeasure
import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate
import com.google.android.material.resources.TextAppearanceFontCallback

class a_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val owner: TextMeasure) : TextAppearanceFontCallback() {
    override fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean) {
        if (fontResolvedSynchronously) return
        onFontRetrievalFailed(0)
    }

    override fun onFontRetrievalFailed(reason: Int) {
        owner.dirty = true
        (owner.owner.get() as? TextDrawableDelegate)?.onTextSizeChange()
    }
}
