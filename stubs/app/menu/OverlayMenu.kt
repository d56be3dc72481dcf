// Stands for AppCompat's MenuWrapperICS (a framework Menu over a support menu), as the fused
// app.core2.LockingCallback's action-mode callback wrapper builds it.
package app.menu

import android.content.Context
import androidx.appcompat.view.menu.MenuWrapperICS

class OverlayMenu(context: Context, menu: OverlayParams) : MenuWrapperICS(context, menu)
