// Stands for an obfuscated Sesl app-bar tab strip (p.e3_2): its tab views (d) and the app bar binding
// (e) whose pager a tapped tab selects, as ClickActionListener kind 8 reads it.
package p

import android.view.View

abstract class e3_2 {
    @JvmField
    val d = ArrayList<View>()

    @JvmField
    var e: b3_2? = null
}
