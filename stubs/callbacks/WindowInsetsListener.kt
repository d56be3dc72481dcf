// Stands for androidx.core's OnApplyWindowInsetsListener as the fused app.delegate.KindDispatcher implements it.
package callbacks

import android.view.View
import compat.InsetsSnapshot

interface WindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}
