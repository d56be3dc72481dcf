/*
 * Handles a back press for one of several screens, choosing the behaviour by the integer kind and
 * casting target to the type that kind expects. The two-argument constructor registers the
 * callback as enabled, and the three-argument one passes false to the base class so it starts
 * disabled. handleOnBackPressed and run take the same path, so calling run directly does exactly
 * what a back press would. If target's type does not match its kind, the cast throws
 * ClassCastException when the press arrives.
 */
package app.gamepad.callbacks

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.rensatra.PadListEvent
import app.ui.setChildrenEnabled
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleFullscreenPreviewActivity
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment
import com.samsung.android.game.honeyplayplus.introfastforward.ui.IntroFastForwardFragment
import com.samsung.android.game.honeyplayplus.main.ui.AppPermissionsFragment
import com.samsung.android.game.honeyplayplus.main.ui.PermissionNoticeFragment
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * dispatched is handed to OnBackPressedCallback as the callback's initial enabled state.
 */
class ActionRunner(var dispatched: Boolean) : OnBackPressedCallback(dispatched) {
    var listener: FunctionReferenceImpl? = null
    /**
     * Picks the branch in run: 0 to 7 each have their own branch, and any other value falls
     * through to the InstalledGamesFragment branch.
     */
    var kind: Int = 0
    /**
     * The object the chosen branch acts on, and its required type depends on kind: for example a
     * FragmentManager for 3, a NavController for 7, or a function taking this runner for 1.
     */
    var target: Any? = null
    val listeners = CopyOnWriteArrayList<Any?>()

    constructor(kind: Int, target: Any?) : this(true) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, target: Any?, disabled: Boolean) : this(false) {
        this.kind = kind
        this.target = target
    }

    override fun handleOnBackPressed() = run()

    fun run() {
        when (this.kind) {
            0 -> {
                val state = this.target as PairedGamePadsFragment
                // Leaves the profile remove mode, or pops the fragment when not in it
                if (state.isViewReady) {
                    val adapter = state.profileAdapter
                    // Clears every selection flag in place, then pushes the cleared list to the
                    // view model before the UI is reset.
                    Collections.fill(adapter.selectedStates, false)
                    adapter.viewModel.setSelectedStates(adapter.selectedStates)
                    (state.binding.bottomBar as LinearLayout).setVisibility(View.GONE)
                    state.isViewReady = false
                    // Casting the activity assumes an AppCompatActivity host. The action bar goes
                    // back from the custom remove-mode bar to the normal titled bar with an up
                    // arrow.
                    val actionBar = (state.activity as AppCompatActivity).supportActionBar
                    if (actionBar != null) {
                        actionBar.setDisplayShowCustomEnabled(false)
                        actionBar.setDisplayShowHomeEnabled(true)
                        actionBar.setDisplayShowTitleEnabled(true)
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        state.requireActivity().invalidateOptionsMenu()
                        actionBar.setTitle(state.requireContext().getString(R.string.title_gamepad_remapping))
                    }
                    (state.binding.bottomBar as LinearLayout).setVisibility(View.GONE)
                    (state.binding.profileRecyclerView as RecyclerView).setEnabled(true)
                    (state.binding.profileRecyclerView as RecyclerView).setChildrenEnabled(true)
                    (state.customActionBarBinding.checkIcon as ImageView).setVisibility(View.GONE)
                    state.profileAdapter.selectAll(false)
                    val actionBar2 = (state.activity as AppCompatActivity).supportActionBar
                    if (actionBar2 != null) {
                        actionBar2.setTitle(state.requireContext().getString(R.string.title_gamepad_remapping))
                    }
                    (state.binding.bottomBar as LinearLayout).setVisibility(View.GONE)
                    val recyclerView = state.binding.profileRecyclerView as RecyclerView
                    val deleteButton = state.view
                    // Children are re-enabled only when the fragment is added, is not hidden, and
                    // its root view is attached to a window and visible. Otherwise they stay
                    // disabled.
                    val isActive = state.isAdded && !state.isHidden && deleteButton != null && deleteButton.getWindowToken() != null && deleteButton.getVisibility() == View.VISIBLE
                    recyclerView.setChildrenEnabled(isActive)
                    state.activity?.invalidateOptionsMenu()
                    // Tells the view model that remove mode has ended, so its state matches the
                    // restored UI.
                    state.viewModel.handleIntent(PadListEvent.CLOSE_REMOVE_MODE)
                    // Rebinds positions 0 to 4 so each of those rows redraws without its selection
                    // state.
                    repeat(5) { state.profileAdapter.notifyItemChanged(it) }
                } else {
                    val controller = state.parentFragmentManager
                    // Outside remove mode the press just pops the parent fragment manager's back
                    // stack.
                    controller.popBackStack()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as (ActionRunner) -> Any?).invoke(this)
            }
            2 -> {
                val fragment = this.target as IntroFastForwardFragment
                val controller = fragment.parentFragmentManager
                controller.popBackStack()
            }
            3 -> {
                // Runs pending transactions, then pops the back stack or hands the press on to the dispatcher
                val state = this.target as FragmentManager
                // Pending transactions run first so that backStackEntryCount counts commits that
                // have not been applied yet.
                state.executePendingTransactions()
                // With entries on its back stack the press pops it immediately. Otherwise it is
                // passed to the activity's dispatcher.
                if (state.backStackEntryCount > 0) {
                    state.popBackStackImmediate()
                } else {
                    // This callback is disabled before the dispatcher is called so that the
                    // dispatcher does not hand the press straight back here, which would recurse.
                    // It is re-enabled afterwards so the next press returns here. If the manager
                    // holds no fragments, nothing is dispatched.
                    isEnabled = false
                    state.fragments.firstOrNull()?.requireActivity()?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                }
            }
            4 -> {
                (this.target as AppPermissionsFragment).findNavController().navigateUp()
            }
            5 -> {
                (this.target as PermissionNoticeFragment).activity?.finish()
            }
            6 -> {
                // The debug line is logged only on eng or userdebug builds.
                val buildType = Build.TYPE
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:ReticleFullscreenPreviewActivity", "handleOnBackPressed: Back gesture/button pressed")
                }
                (this.target as ReticleFullscreenPreviewActivity).finish()
            }
            7 -> {
                (this.target as NavController).popBackStack()
            }
            else -> {
                // Any kind other than 0 to 7 ends up here and treats target as an
                // InstalledGamesFragment.
                val buildType = Build.TYPE
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:InstalledGamesFragment", "onBackPressed: 뒤로가기 버튼 클릭 - parentFragmentManager.popBackStack() 호출")
                }
                val fragment = this.target as InstalledGamesFragment
                val controller = fragment.parentFragmentManager
                controller.popBackStack()
            }
        }
    }
}
