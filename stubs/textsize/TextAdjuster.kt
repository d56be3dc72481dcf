// Stands for the text-view helper (unclear library role, an AppCompat text helper) that the fused
// app.delegate.KindDispatcher's kind 4 wraps.
package textsize

import android.widget.TextView

class TextAdjuster(@JvmField val textView: TextView)
