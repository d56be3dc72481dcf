// Stands for RecyclerView's ListUpdateCallback (as AdapterListUpdateCallback implements it) in the
// fused app.delegate.KindDispatcher.
package diff

interface UpdateCallback {
    fun notifyRangeInserted(position: Int, count: Int)
    fun notifyRangeRemoved(position: Int, count: Int)
    fun notifyRangeMoved(fromPosition: Int, toPosition: Int)
    fun notifyRangeChanged(position: Int, count: Int)
    fun notifyDataSetChanged()
}
