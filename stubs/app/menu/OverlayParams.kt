// Stands for androidx.core's SupportMenu (the support menu a framework menu wrapper wraps), as the
// fused app.core2.LockingCallback casts a prepared menu to it.
package app.menu

import androidx.core.internal.view.SupportMenu

interface OverlayParams : SupportMenu
