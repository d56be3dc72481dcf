// Stands for androidx.core's Insets as the fused app.delegate.KindDispatcher's app-bar insets listener
// compares them.
package graphics

data class EdgeInsets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
