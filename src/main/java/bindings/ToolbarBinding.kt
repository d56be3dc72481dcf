/*
 * Holds the coordinator root, collapsing toolbar and toolbar of a page, from views the caller has
 * already found.
 */
package bindings

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout

/** View binding of a page under a collapsing toolbar (fragment_app_permissions). */
class ToolbarBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val kind: Int
) : ViewBinding {
    /**
     * Returns the root as a CoordinatorLayout, so callers need no cast.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
