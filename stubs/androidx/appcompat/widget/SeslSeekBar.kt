// Stand-in for the maker's Sesl SeslSeekBar (device UI library): the nearest AndroidX seek bar
// plus the mode setter the app calls.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

class SeslSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    /** The Sesl seek-bar style (level / expand modes); kept, not drawn differently here. */
    private var mode = 0

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
