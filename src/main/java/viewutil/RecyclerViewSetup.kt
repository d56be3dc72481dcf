/*
 * Applies the shared rounded-corner styling to a list by forwarding it to the app's view
 * utilities.
 */
package viewutil

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtilsKt

/** Styles an app list the way the app's list screens are styled (rounded corners on the common background). */
fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
    ViewUtilsKt.setRoundedCorners(recyclerView, context)
}
