/*
 * Shows the app permissions screen by inflating its layout, confirming that each required child
 * view is present, and building a toolbar binding from them. The binding's toolbar becomes the
 * activity's action bar with the permissions title. A back-press callback is tied to the view
 * lifecycle during creation. onViewCreated then adds a menu provider to the host activity for as
 * long as the view lives.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import bindings.ToolbarBinding
import app.gamepad.callbacks.ActionRunner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import gpu.ui.MenuCallbacks

class AppPermissionsFragment : Fragment() {
    lateinit var binding: ToolbarBinding
    val menuProvider = MenuCallbacks(1, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_app_permissions, container, false)
        // Holds the id being looked up at each step, so the exception at the end names the first
        // required view that is missing; for example, an app bar with no collapsing toolbar
        // reports collapsing_app_bar.
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
        if (appBar != null) {
            missingId = R.id.collapsing_app_bar
            val ctl =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_app_bar)
            if (ctl != null) {
                missingId = R.id.fl_content_frame
                // The content frame and the scroll view are only checked for presence; the binding
                // keeps neither of them.
                if (ViewBindings.findChildViewById<FrameLayout?>(
                        view,
                        R.id.fl_content_frame
                    ) != null
                ) {
                    missingId = R.id.scroll_view_permissions
                    if (ViewBindings.findChildViewById<NestedScrollView?>(
                            view,
                            R.id.scroll_view_permissions
                        ) != null
                    ) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // CoordinatorLayout.
                            binding = ToolbarBinding(
                                view as CoordinatorLayout,
                                ctl,
                                toolbar,
                                4
                            )
                            // Registered against the view lifecycle, so the callback is removed
                            // when the view is destroyed.
                            requireActivity().onBackPressedDispatcher.addCallback(
                                viewLifecycleOwner,
                                ActionRunner(
                                    4,
                                    this
                                )
                            )
                            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar as Toolbar?)
                            val supportActionBar =
                                (activity as AppCompatActivity).supportActionBar
                            if (supportActionBar != null) {
                                supportActionBar.title =
                                    requireContext().getString(R.string.title_app_permissions)
                                supportActionBar.setDisplayHomeAsUpEnabled(true)
                            }
                            (binding.collapsingToolbar as CollapsingToolbarLayout).title =
                                requireContext().getString(R.string.title_app_permissions)
                            // Returns the same root that was inflated, now known to hold every
                            // required child.
                            return binding.root as CoordinatorLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val configBuildType = Build.TYPE
        // Logs only on eng and userdebug builds, so user builds skip it.
        if (configBuildType != null && (configBuildType == "eng" || configBuildType == "userdebug")) {
            Log.d(
                "HPP:" + AppPermissionsFragment::class.java
                    .simpleName, "onViewCreated: AppPermissionsFragment"
            )
        }
        // Passing the view lifecycle owner removes the provider when the view is destroyed, so
        // re-creating the view does not leave a second provider on the activity.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }
}
