/*
 * A spinner that sizes its width to the currently selected item rather than to the widest entry.
 * onMeasure asks the adapter for the selected row, finds its first TextView and measures that
 * text. It then adds the spinner's padding and caps the total at a dimension resource. The zero
 * minimum width set in init and in getSuggestedMinimumWidth keeps the base class from widening the
 * result.
 */
package com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.samsung.android.game.honeyplayplus.R

class SelectedItemWidthSpinner(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSpinner(context, attrs, 0) {
    private val maxWidth: Int = context.resources.getDimensionPixelSize(
        R.dimen.profile_changeable_spinner_max_width
    )



    /**
     * Together with getSuggestedMinimumWidth, this removes any minimum width, so a short selection
     * can make the spinner narrower than its background alone would allow.
     */
    init {

        minimumWidth = 0
    }


    override fun getSuggestedMinimumWidth(): Int {


        return 0
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adapter = adapter
        val count = adapter?.count ?: 0
        // With no adapter or no items there is nothing to size from, so the default measurement
        // stands.
        if (adapter == null || count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            return
        }

        // selectedItemPosition is -1 when nothing is selected. Coercing maps that to 0 and clamps
        // an index past the end to count - 1.
        val selectedChildIndex = selectedItemPosition.coerceIn(0, count - 1)
        // No view is offered for reuse, so the adapter builds a fresh row view on each measure
        // pass.
        val selectedView = adapter.getView(selectedChildIndex, null, this)!!
        val targetTextView = when (selectedView) {
            is TextView -> selectedView
            else -> findTextView(selectedView)
        }
        val measuredTarget = targetTextView ?: selectedView
        val preferredWidth = measureWithSampledText(measuredTarget)

        val horizontalPadding = paddingLeft + paddingRight
        val padded = preferredWidth + horizontalPadding
        // For example, a 136 px text width plus 24 px of padding gives 160. With a 150 px maxWidth
        // the result is 150. The floor of 1 keeps the exact spec positive.
        val constrained = if (padded > maxWidth) maxWidth else padded
        val safeWidth = if (constrained < 1) 1 else constrained

        val widthSpec = MeasureSpec.makeMeasureSpec(safeWidth, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightMeasureSpec)


        // The base class may still settle on another width, so the measured width is forced to the
        // computed value.
        if (measuredWidth != safeWidth) setMeasuredDimension(safeWidth,measuredHeight)
    }

    private fun measureWithSampledText(target: View): Int {
        return when (target) {
            is TextView -> {
                val sampleText = target.text?.toString().orEmpty()
                // Empty text gives the paint nothing to measure, so the view's own unspecified
                // measurement is used instead.
                if (sampleText.isEmpty()) {
                    target.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    target.measuredWidth.coerceAtMost(maxWidth)
                } else {
                    // Rounded up so a fractional text width is not truncated. The compound padding
                    // covers the view padding plus any compound drawables.
                    val textWidth = kotlin.math.ceil(target.paint.measureText(sampleText)).toInt()
                    val paddedWidth = textWidth + target.compoundPaddingLeft + target.compoundPaddingRight
                    paddedWidth.coerceAtMost(maxWidth)
                }
            }
            else -> {
                val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                target.measure(widthSpec, heightSpec)
                target.measuredWidth.coerceAtMost(maxWidth)
            }
        }
    }

    companion object {
        /**
         * Searches depth-first with children in order. It returns the first TextView found, or
         * null if the tree has none.
         */
        private fun findTextView(root: View): TextView? {
            when (root) {
                is TextView -> return root
                is ViewGroup -> {
                    for (index in 0 until root.childCount) {
                        val found = findTextView(root.getChildAt(index))
                        if (found != null) return found
                    }
                }
                else -> {}
            }
            return null
        }
    }
}
