// Stands for the Sesl BasicViewPagerAppBarView (a ViewPagerAppBarView with a page indicator), as
// ui.appbar.ViewPagerPageChangeListener and PageRemovalAnimatorListener drive it: the indicator, the
// delete-animation flag, and removing a page with its dot.
package com.google.android.material.appbar.model.view

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import widget.PageIndicator

class BasicViewPagerAppBarView(context: Context) : ViewPagerAppBarView(context) {
    @JvmField var isDeleteAnimatorRunning = false
    var indicator: PageIndicator? = null

    /** Leaves the page about to go (to the next one, or the previous when it is the last), then drops it. */
    fun moveNextAndRemove(viewPager: ViewPager2, position: Int) {
        val adapter = viewPager.adapter ?: return
        if (viewPager.currentItem == position && adapter.itemCount > 1) {
            viewPager.setCurrentItem(if (position + 1 < adapter.itemCount) position + 1 else position - 1, false)
        }
        adapter.notifyItemRemoved(position)
    }

    fun removeIndicator(position: Int) {
        val dots = indicator ?: return
        if (position in 0 until dots.childCount) dots.removeViewAt(position)
    }
}
