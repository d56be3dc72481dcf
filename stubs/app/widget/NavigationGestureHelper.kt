// Stands for the Sesl navigation-bar helper that SeslImmersiveScrollBehavior's insets-control callback
// (app.ui.immersive.ImmersiveInsetsControlListener) asks: whether the device navigates by gestures
// (AOSP's secure setting navigation_mode 2) and the navigation bar's height.
package app.widget

import android.content.Context
import android.provider.Settings

object NavigationGestureHelper {
    @JvmStatic
    fun isGestureNavigation(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2

    @JvmStatic
    fun getNavigationBarSize(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
}
