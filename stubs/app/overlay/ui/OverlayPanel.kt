// Stands for the context of a fragment host (FragmentHostCallback.getContext), as the fused
// app.core2.LockingCallback's fragment attach dispatch reads it.
package app.overlay.ui

import android.content.Context

class OverlayPanel(@JvmField val context: Context)
