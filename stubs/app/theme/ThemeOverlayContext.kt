// Stands for AppCompat's ContextThemeWrapper as the panel state (app.overlay.ui.OverlayState) and
// its decor view (OverlayFrameLayout) keep it under this name.
package app.theme

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

open class ThemeOverlayContext(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
