/*
 * Lets a list sit inside a scrolling parent by giving it the full height of its content. The
 * parent then does all the scrolling.
 */
package com.samsung.android.game.honeyplayplus.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView inside a scrolling parent: it measures all its items at full height and does
 * not scroll by itself, so the parent scrolls the whole list.
 */
class NonScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        // Turned off so that drags and flings go to the scrolling parent instead of the list.
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can carry, since two bits hold the
        // mode. With AT_MOST the list grows to its full content height and ignores the height
        // limit of its parent.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
