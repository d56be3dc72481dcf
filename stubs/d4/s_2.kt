// Stands for a Sesl runnable (d4.s_2) that ClickActionListener kind 4 posts on a chip container after
// it expands or collapses: kind 1 lays the container out again.
package d4

import android.view.View

class s_2(private val target: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) target.requestLayout()
    }
}
