// Stands for androidx.core's ViewCompat.requestApplyInsets, as the fused app.core2.LockingCallback
// asks the sub-decor for new insets when an action mode changes.
package app.view.traversal

import android.view.View
import androidx.core.view.ViewCompat

object DisplayScale {
    @JvmStatic fun apply(view: View) = ViewCompat.requestApplyInsets(view)
}
