// Stands for the Sesl page indicator of a ViewPagerAppBarView (one dot per page), as
// ui.appbar.ViewPagerPageChangeListener marks the selected page on it.
package widget

import android.content.Context
import android.widget.LinearLayout

class PageIndicator(context: Context) : LinearLayout(context) {
    fun setSelectedPosition(position: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
