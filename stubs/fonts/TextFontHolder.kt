// Stands for Material's TextAppearance font holder that the fused app.delegate.KindDispatcher's
// font callback updates.
package fonts

import android.graphics.Typeface

class TextFontHolder {
    private var typeface: Typeface? = null
    private var dirtyFlag = true

    /** Takes the typeface and tells whether it differs from the one held before. */
    fun needsUpdate(newTypeface: Typeface?): Boolean {
        if (typeface == newTypeface) return false
        typeface = newTypeface
        return true
    }

    fun setDirty(dirty: Boolean) { dirtyFlag = dirty }
    fun isDirty(): Boolean = dirtyFlag
}
