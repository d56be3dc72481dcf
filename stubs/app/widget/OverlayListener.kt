// Stands for AppCompat's ListMenuPresenter, the panel state's list presenter (OverlayState.animator).
package app.widget

import android.content.Context
import androidx.appcompat.view.menu.ListMenuPresenter

open class OverlayListener(context: Context, itemLayoutRes: Int) : ListMenuPresenter(context, itemLayoutRes)
