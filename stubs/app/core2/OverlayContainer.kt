// Stands for the holder of the frame that app.ui.immersive.ViewRemovingAnimatorListener takes an
// animated view out of (its library or app role is not identified; nothing else in the tree names it).
package app.core2

import android.widget.FrameLayout

class OverlayContainer(@JvmField val frame: FrameLayout)
