// Stands for androidx.core's FontRequestWorker.TypefaceResult (typeface, or a non-zero status on
// failure), as the fused app.core2.LockingCallback's font-request callback reads it.
package app.font

import android.graphics.Typeface

class FontResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
