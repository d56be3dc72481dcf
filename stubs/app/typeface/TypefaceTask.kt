// Stands for FontsContractCompat.CallbackWithHandler's success delivery (a posted Runnable), as the
// fused app.core2.LockingCallback posts it: the requester gets the typeface on the handler's thread.
package app.typeface

import android.graphics.Typeface
import app.text.FontCallback

class TypefaceTask(
    private val target: FontCallback,
    private val typeface: Typeface?,
    private val kind: Int,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        target.onFontLoaded(typeface)
    }
}
