// Stands for AppCompat's MenuBuilder, the panel state's menu (OverlayState.layoutParams).
package app.widget

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder

open class OverlayParams(context: Context) : MenuBuilder(context)
