/*
 * Inflates the reticle settings layout and keeps its root, toolbar and nested scroll view, found
 * by id with no presence check.
 */
package com.samsung.android.game.honeyplayplus.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.samsung.android.game.honeyplayplus.R

/** View binding of fragment_reticle_settings. */
class FragmentReticleSettingsBinding(
    @JvmField val root: View,
    @JvmField val toolbar: Toolbar,
    @JvmField val nsvReticleSettings: NestedScrollView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentReticleSettingsBinding {
            // When attachToParent is true, LayoutInflater returns the parent rather than the
            // layout's root, so root and both lookups then refer to the parent.
            val root = inflater.inflate(R.layout.fragment_reticle_settings, parent, attachToParent)
            return FragmentReticleSettingsBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.nsv_reticle_settings))
        }
    }
}
