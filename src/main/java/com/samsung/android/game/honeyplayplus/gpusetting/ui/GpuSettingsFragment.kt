/*
 * Builds and drives a GPU settings screen. onCreateView inflates fragment_gpu_settings, looks up
 * each required child view, wraps them in the RawConnection held in the lateinit binding field
 * that later methods read, and sets up the action bar and collapsing toolbar. onViewCreated
 * registers the menu provider, and each onResume runs GpuSettingsViewsCoroutine.initViews with the
 * fragment and binding on an IO-dispatcher coroutine. setGpuControlPanel stores the switch choice
 * in the secure setting gpu_control_panel_enabled, then either refreshes the status label or turns
 * the switch back. The public helpers that touch views check isAdded first and only log a warning
 * when the fragment is detached.
 */
package com.samsung.android.game.honeyplayplus.gpusetting.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.c1_2
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R

import databinding.RawConnection

import gpu.ui.GpuSettingsClickListener
import gpu.ui.GpuSettingsViewsCoroutine
import gpu.ui.MenuCallbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.tasks.CoroutineBlock

import app.ui.ViewUtilsKt.setRoundedCorners

import app.work2.ContextUtils

/**
 * Fragment class for the GPU Settings Page.
 * The GPU Settings Page provides UI for allowing GPU control panel.
 */
class GpuSettingsFragment : Fragment() {
    companion object {
        /**
         * Tag prefix shared by every log call in the class, so all of this fragment's messages can
         * be filtered together.
         */
        private const val TAG = "HPP:GpuSettingsFragment"
    }
    /**
     * Assigned only in onCreateView after every required view is found; reading it before then
     * throws UninitializedPropertyAccessException, so onResume and the helpers rely on the view
     * having been created first.
     */
    private lateinit var binding: RawConnection
    /**
     * Created once with the fragment but registered per view in onViewCreated, so the same
     * instance is reused each time the view is recreated.
     */
    private val menuProvider = MenuCallbacks(0, this)

    /**
     * Suspends while c1_2(context).c() produces the value and returns it unchanged;
     * initButtonsToUpdateApps later treats 2 as the supported case and any other value as
     * unsupported.
     */
    suspend fun getGpuControlPanelSupportedType(context: Context): Int {
        val supportedType = c1_2(context).c()
        val msg = "getGpuControlPanelSupportedType: $supportedType"
        // Debug logs are only written on eng and userdebug builds.
        val buildType = Build.TYPE
        if (buildType == "eng" || buildType == "userdebug") {
            Log.d(TAG, msg)
        }
        return supportedType
    }

    /**
     * Shows or hides the cl_update card according to ContextUtils.isGpuWatchUpdateAvailable. When
     * an update exists, the update button is shown with the progress bar hidden, a
     * GpuSettingsClickListener with argument 1 is attached, and the card gets rounded corners plus
     * a description chosen by supportedType.
     */
    fun initButtonsToUpdateApps(binding: RawConnection, supportedType: Int) {
        // Returning here keeps the requireContext calls below from running on a detached fragment,
        // where they would throw IllegalStateException.
        if (!isAdded) {
            Log.w(TAG, "initButtonsToUpdateApps: Fragment not attached")
            return
        }
        val updateAvailable = ContextUtils.isGpuWatchUpdateAvailable(requireContext())
        Log.i(TAG, "initButtonsToUpdateApps: updateAvailable=$updateAvailable")
        if (updateAvailable) {
            if (!isAdded) {
                Log.w(TAG, "initButtonToUpdateGpuControlPanel: Fragment not attached")
            } else {
                (binding.buttonUpdateGpuControlPanel as Button).visibility = View.VISIBLE
                (binding.progressUpdate as ProgressBar).visibility = View.GONE
                (binding.buttonUpdateGpuControlPanel as Button)
                        .setOnClickListener(GpuSettingsClickListener(this, binding, 1))
            }
            val clUpdate = binding.clUpdate as ConstraintLayout
            val tvUpdate = binding.tvUpdate as TextView
            clUpdate.visibility = View.VISIBLE
            setRoundedCorners(binding.clUpdate as ConstraintLayout, requireContext())
            // Example: supportedType 2 selects description_update_for_supported, while 0, 1 or any
            // other number selects description_update_for_unsupported.
            if (supportedType == 2) {
                tvUpdate.setText(R.string.description_update_for_supported)
            } else {
                tvUpdate.setText(R.string.description_update_for_unsupported)
            }
        } else {
            (binding.clUpdate as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned root
     * itself; a missing required child ends in the NullPointerException at the bottom instead of a
     * returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i(TAG, "onCreateView:")
        // Set to each view's ID just before that view is looked up, so when a lookup returns null
        // the nested ifs fall through to the throw still holding the ID that failed.
        var missingId: Int
        val view = inflater.inflate(R.layout.fragment_gpu_settings, container, false)
        missingId = R.id.app_bar
        // Each lookup searches the inflated tree; one null result skips every later lookup and the
        // binding is never built.
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout?
        if (appBar != null) {
            missingId = R.id.button_update_gpu_control_panel
            val button = ViewBindings.findChildViewById<View>(view, R.id.button_update_gpu_control_panel) as Button?
            if (button != null) {
                missingId = R.id.cl_container
                val ciContainer = ViewBindings.findChildViewById<View>(view, R.id.cl_container) as ConstraintLayout?
                if (ciContainer != null) {
                    missingId = R.id.cl_gpu_settings_description
                    val ciGpuSettingsDescription = ViewBindings.findChildViewById<View>(view, R.id.cl_gpu_settings_description) as ConstraintLayout?
                    if (ciGpuSettingsDescription != null) {
                        missingId = R.id.cl_gpu_settings_enable
                        val ciGpuSettingsEnable = ViewBindings.findChildViewById<View>(view, R.id.cl_gpu_settings_enable) as ConstraintLayout?
                        if (ciGpuSettingsEnable != null) {
                            missingId = R.id.cl_update
                            val ciUpdate = ViewBindings.findChildViewById<View>(view, R.id.cl_update) as ConstraintLayout?
                            if (ciUpdate != null) {
                                missingId = R.id.collapsing_app_bar
                                val collapsingAppBar = ViewBindings.findChildViewById<View>(view, R.id.collapsing_app_bar) as CollapsingToolbarLayout?
                                if (collapsingAppBar != null) {
                                    missingId = R.id.fl_content_frame
                                    val flContentFrame = ViewBindings.findChildViewById<View>(view, R.id.fl_content_frame) as FrameLayout?
                                    if (flContentFrame != null) {
                                        missingId = R.id.progress_update
                                        val progressUpdate = ViewBindings.findChildViewById<View>(view, R.id.progress_update) as ProgressBar?
                                        if (progressUpdate != null) {
                                            missingId = R.id.sw_gpu_settings_enable
                                            val swGpuSettingsEnable = ViewBindings.findChildViewById<View>(view, R.id.sw_gpu_settings_enable) as SwitchCompat?
                                            if (swGpuSettingsEnable != null) {
                                                missingId = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                                if (toolbar != null) {
                                                    missingId = R.id.tv_gpu_settings_description
                                                    val tvGpuSettingsDescription = ViewBindings.findChildViewById<View>(view, R.id.tv_gpu_settings_description) as TextView?
                                                    if (tvGpuSettingsDescription != null) {
                                                        missingId = R.id.tv_gpu_settings_enable
                                                        val tvGpuSettingsEnable = ViewBindings.findChildViewById<View>(view, R.id.tv_gpu_settings_enable) as TextView?
                                                        if (tvGpuSettingsEnable != null) {
                                                            missingId = R.id.tv_open_game_booster_game_settings
                                                            val tvOpenGameBoosterGameSettings = ViewBindings.findChildViewById<View>(view, R.id.tv_open_game_booster_game_settings) as AppCompatTextView?
                                                            if (tvOpenGameBoosterGameSettings != null) {
                                                                missingId = R.id.tv_update
                                                                val tvUpdate = ViewBindings.findChildViewById<View>(view, R.id.tv_update) as TextView?
                                                                if (tvUpdate != null) {
                                                                    // Built only after every lookup succeeded; the cast
                                                                    // assumes the layout's top-level element is a
                                                                    // CoordinatorLayout and would throw
                                                                    // ClassCastException otherwise.
                                                                    binding = RawConnection(view as CoordinatorLayout, appBar, button, ciGpuSettingsEnable, ciUpdate, collapsingAppBar, progressUpdate, swGpuSettingsEnable, toolbar, tvGpuSettingsDescription, tvGpuSettingsEnable, tvOpenGameBoosterGameSettings, tvUpdate)
                                                                    // When detached, action-bar setup is skipped but the
                                                                    // root is still returned, so the view exists without
                                                                    // a toolbar title.
                                                                    if (!isAdded) {
                                                                        Log.w(TAG, "initActionBar: Fragment not attached")
                                                                    } else {
                                                                        (activity as AppCompatActivity)
                                                                                .setSupportActionBar(binding.toolbar as Toolbar)
                                                                        val actionBar = (activity as AppCompatActivity)
                                                                                .supportActionBar
                                                                        // supportActionBar is nullable, so the title and
                                                                        // home-as-up arrow are set only when one exists.
                                                                        if (actionBar != null) {
                                                                            actionBar.setTitle(getString(R.string.title_gpu_settings))
                                                                            actionBar.setDisplayHomeAsUpEnabled(true)
                                                                        }
                                                                        (binding.collapsingAppBar as CollapsingToolbarLayout)
                                                                            .setTitle(getString(R.string.title_gpu_settings))
                                                                        // The app bar starts collapsed, and its end margin
                                                                        // is taken from
                                                                        // list_padding_end_no_menu_items_title.
                                                                        val appBarLayout = binding.appBar as AppBarLayout
                                                                        appBarLayout.setExpanded(false)
                                                                        val layoutParams = appBarLayout.getLayoutParams() as CoordinatorLayout.LayoutParams
                                                                        val context = appBarLayout.getContext()
                                                                        layoutParams.setMarginEnd(context.getResources()
                                                                                .getDimensionPixelSize(R.dimen.list_padding_end_no_menu_items_title))
                                                                    }
                                                                    val root = binding.root as CoordinatorLayout
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, so a missing cl_update yields
        // "Missing required view with ID: <package>:id/cl_update".
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs on every return to the fragment, so the views are initialized again from a new
     * coroutine each time, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        val buildType = Build.TYPE
        // Same eng/userdebug gate used for the other debug messages in this class.
        if (buildType == "eng" || buildType == "userdebug") {
            Log.d(TAG, "onResume")
        }
        if (!isAdded) {
            Log.w(TAG, "initViews: Fragment not attached")
        } else {
            // Starts in its own new scope on Dispatchers.IO, off the main thread;
            // GpuSettingsViewsCoroutine receives this fragment and the binding assigned in
            // onCreateView.
            CoroutineScope(Dispatchers.IO).launch {
                GpuSettingsViewsCoroutine(
                    this@GpuSettingsFragment, binding
                ).initViews()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "onViewCreated:")
        // Tying the provider to the view lifecycle owner removes it when the view is destroyed, so
        // recreating the view does not stack a second registration.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner())
    }

    /**
     * Paints the cl_gpu_settings_enable bar and its label with the on or off colors and the
     * enabled or disabled string; it never changes the switch, which setSwGpuSettingsEnable
     * handles.
     */
    fun changeTvGpuSettingsStatus(enabled: Boolean) {
        if (!isAdded) {
            Log.w(TAG, "changeTvGpuSettingsStatus: Fragment not attached")
        } else {
            // getColor with a null theme resolves each color from resources without applying a
            // theme.
            if (enabled) {
                (binding.clGpuSettingsEnable as ConstraintLayout)
                        .setBackgroundColor(getResources()
                                .getColor(R.color.hpp_common_switchbar_on_background_color, null))
                (binding.tvGpuSettingsEnable as TextView).setText(getString(R.string.enabled))
                (binding.tvGpuSettingsEnable as TextView)
                        .setTextColor(getResources().getColor(R.color.hpp_common_text_switchbar_on_color, null))
            } else {
                (binding.clGpuSettingsEnable as ConstraintLayout).setBackgroundColor(
                        getResources().getColor(R.color.hpp_common_switchbar_off_background_color, null)
                    )
                (binding.tvGpuSettingsEnable as TextView).setText(getString(R.string.disabled))
                (binding.tvGpuSettingsEnable as TextView).setTextColor(
                        getResources().getColor(R.color.hpp_common_text_switchbar_off_color, null)
                    )
            }
        }
    }

    /**
     * Stores 1 for true or 0 for false under the secure setting gpu_control_panel_enabled;
     * putInt's Boolean result decides whether the label is updated or the switch is reverted.
     */
    fun setGpuControlPanel(enabled: Boolean) {
        var secureSettingsPutSuccessful: Boolean = false
        // A detached fragment counts as a failed write and takes the revert branch below, where
        // setSwGpuSettingsEnable in turn only logs a warning.
        if (!isAdded) {
            Log.w(TAG, "setGpuControlPanel: Fragment not attached")
            secureSettingsPutSuccessful = false
        } else {
            val resolver = requireContext().getContentResolver()
            secureSettingsPutSuccessful = Settings.Secure.putInt(resolver, "gpu_control_panel_enabled", (if (enabled) 1 else 0))
            if (secureSettingsPutSuccessful) {
                // Only a successful switch to off launches CoroutineBlock(this, null, 2) on an
                // IO-dispatcher coroutine; a successful switch to on starts nothing extra.
                if (!enabled) {
                    CoroutineScope(Dispatchers.IO).launch(
                            block = CoroutineBlock(
                                this, null, 2
                            ) as suspend CoroutineScope.() -> Unit
                        )
                }
            }
            // Includes both the requested value and the write result, so a failed write can be
            // told apart in debug logs.
            val msg = "setGpuControlPanel: enabled=" + enabled + ", secureSettingsPutSuccessful=" + secureSettingsPutSuccessful
            val buildType = Build.TYPE
            if (buildType == "eng" || buildType == "userdebug") {
                Log.d(TAG, msg)
            }
        }
        // Example: enabled=true with a successful write turns the label to enabled; with a failed
        // write setSwGpuSettingsEnable(false) unchecks the switch and the label keeps its old
        // state.
        if (secureSettingsPutSuccessful) {
            changeTvGpuSettingsStatus(enabled)
        } else {
            // The setting could not be written, so the switch goes back to its previous state.
            setSwGpuSettingsEnable(!enabled)
        }
    }

    /**
     * Sets only the switch's checked state; the bar color and label text are changed separately by
     * changeTvGpuSettingsStatus.
     */
    fun setSwGpuSettingsEnable(enabled: Boolean) {
        if (!isAdded) {
            Log.w(TAG, "setSwGpuSettingsEnable: Fragment not attached")
        } else {
            (binding.swGpuSettingsEnable as SwitchCompat).isChecked = enabled
            val msg = "setSwGpuSettingsEnable: enabled=" + enabled
            // Logged at info level on every build type, unlike the debug messages gated on eng and
            // userdebug.
            Log.i(TAG, msg)
        }
    }

}
