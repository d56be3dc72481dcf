// Stands for an obfuscated Sesl app-bar binding (vb.s_2) holding its ViewPagerAppBarView (d).
package vb

import android.view.View
import p.b3_2

abstract class s_2 : b3_2() {
    @JvmField
    var d: View? = null
}
