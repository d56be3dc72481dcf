// Stands for the Sesl SeslExpandableContainer (chip group that expands and collapses): h is the
// expanded flag, a() lays the chips out for it, as ClickActionListener kind 4 toggles it.
package com.google.android.material.chip

import android.content.Context
import android.widget.FrameLayout

abstract class SeslExpandableContainer(context: Context) : FrameLayout(context) {
    @JvmField
    var h = false

    abstract fun a()
}
