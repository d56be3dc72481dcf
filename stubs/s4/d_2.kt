// Stands for Material's ClearTextEndIconDelegate (s4.d_2): its edit text (i) and p(), which refreshes
// the end icon after the text is cleared, as ClickActionListener kind 9 calls them.
package s4

import android.widget.EditText

abstract class d_2 {
    @JvmField
    var i: EditText? = null

    abstract fun p()
}
