// Stands for Material's PasswordToggleEndIconDelegate (s4.u_2): its edit text (f) and p(), which
// refreshes the end icon after the toggle, as ClickActionListener kind 11 calls them.
package s4

import android.widget.EditText

abstract class u_2 {
    @JvmField
    var f: EditText? = null

    abstract fun p()
}
