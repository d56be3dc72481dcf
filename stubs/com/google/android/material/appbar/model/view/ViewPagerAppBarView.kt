// Stands for the Sesl ViewPagerAppBarView (an app bar card holding a ViewPager2), as
// ClickActionListener kind 8 reads its pager.
package com.google.android.material.appbar.model.view

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

open class ViewPagerAppBarView(context: Context) : FrameLayout(context) {
    var viewpager: ViewPager2? = null
}
