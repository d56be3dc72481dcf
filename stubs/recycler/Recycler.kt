// Stand for RecyclerView's Adapter with its observable (ItemAdapter, AdapterObservable),
// LayoutParams with decor insets (ItemLayoutParams), LayoutManager (RecyclerLayoutManager),
// ViewBoundsCheck.Callback (ViewCallback) and a scrolling-layout marker, as the fused
// app.delegate.KindDispatcher uses them; they work through the real RecyclerView classes.
package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterObservable(private val adapter: RecyclerView.Adapter<*>) {
    fun notifyChanged(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeChanged(positionStart, itemCount)
    fun notifyInserted(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeInserted(positionStart, itemCount)
    fun notifyRemoved(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeRemoved(positionStart, itemCount)
    fun notifyMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)
}

class ItemAdapter(adapter: RecyclerView.Adapter<*>) {
    @JvmField val observable = AdapterObservable(adapter)
}

class ItemLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height) {
    /**
     * RecyclerView never fills this Rect, unlike its own LayoutParams' decor insets.
     */
    @JvmField val decorInsets = Rect()
}

class RecyclerLayoutManager(private val manager: RecyclerView.LayoutManager) {
    /**
     * Read once here, unlike LayoutManager.getWidth, which reads the current width.
     */
    @JvmField var width: Int = manager.width

    fun getEndPadding(): Int = manager.paddingRight
    fun getChildAt(index: Int): View? = manager.getChildAt(index)
    fun getChildCount(): Int = manager.childCount
}

interface ScrollableLayout

interface ViewCallback {
    fun getChildAt(index: Int): View?
    fun getChildCount(): Int
    fun getViewportEnd(): Int
    fun getDecoratedStart(view: View): Int
    fun getDecoratedEnd(view: View): Int
}
