// Stands for androidx.customview's ViewDragHelper.continueSettling(true) (settleStep): true while the
// settle still moves; here it runs a fixed number of steps set by the caller.
package drag

class DragHelper(@JvmField var remainingSteps: Int = 0) {
    fun settleStep(): Boolean = remainingSteps-- > 0
}
