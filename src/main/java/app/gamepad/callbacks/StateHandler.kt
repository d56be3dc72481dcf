/*
 * Turns the paired game pads screen's events into UI changes, and runs single Room insert or
 * upsert calls. For kind 0, each ProfileScreenEvent is matched to one step: logging, submitting
 * the pad and profile lists, navigating to a pad detail or profile edit page, or switching remove
 * mode on or off. Remove mode is the same mode that ActionRunner kind 0 leaves on a back press.
 * Both sides share the fragment's isViewReady flag, its action bar, its bottom bar and the enabled
 * state of the profile list. The database kinds only pick the DAO adapter and pass it the entity,
 * so transaction scope and error handling belong to the caller and the adapter.
 */
package app.gamepad.callbacks

import android.database.SQLException
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.DispatchTask
import app.core2.BtDeviceMappingDao
import app.core2.DeviceMappingDao
import app.core2.GameMappingDao
import app.core2.OverlayDraftDao
import app.core2.OverlayMappingDao
import app.core2.ProfileMappingDao
import app.core2.RemapGameProfileAssignmentDao
import app.db.dao.GameUsageDao
import app.entity.BtDeviceMappingEntity
import app.entity.DeviceMappingEntity
import app.entity.GameMappingEntity
import app.entity.OverlayDraftEntity
import app.entity.OverlayMappingEntity
import app.entity.ProfileMappingEntity
import app.entity.RemapGameProfileAssignmentEntity
import app.gameprofile.PairedDeviceAdapter
import app.model2.BtPairedPad
import app.model2.MappedProfile
import app.rensatra.EditProfilePage
import app.rensatra.GetList
import app.rensatra.EmptyPadList
import app.rensatra.PadDetailPage
import app.rensatra.ProfileScreenEvent
import app.rensatra.PairedGamePadsViewModel
import app.rensatra.SetRemoveProfile
import app.reflection.Logger
import app.ui.setChildrenEnabled
import androidx.sqlite.SQLiteConnection
import app.usage.GameUsageEntity
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment

/**
 * One Function1 that switches on kind. Each kind casts target, argument and input to its own
 * types, so a mismatched set throws ClassCastException when invoked. Kind 0 renders pad list
 * states; every other kind writes through the SQLiteConnection passed as input.
 */
class StateHandler(val target: Any?, val kind: Int, val argument: Any?) : Function1<Any?, Any?> {
    /**
     * input is whatever the caller invokes this with: an event for kind 0, and an open
     * SQLiteConnection for every other kind.
     */
    override fun invoke(input: Any?): Any? {
        when (this.kind) {

            // Renders the states of PairedGamePadsFragment
            0 -> {
                val state = this.target as PairedGamePadsFragment
                val viewModel = this.argument as PairedGamePadsViewModel
                // Events without a branch below reach the empty else and are ignored.
                when (val vmState = input as ProfileScreenEvent) {
                    // Only logs the current remove-mode flag. Nothing on screen changes.
                    EmptyPadList -> {
                        val msg = "Loading: ${state.isViewReady}"
                        val buildType = Build.TYPE
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:PairedGamePadFragment", msg)
                        }
                    }
                    is GetList -> {
                        // padsList is a var so that an empty list can be swapped for the
                        // placeholder row below.
                        var padsList = vmState.padsList
                        // Keeps the first profile of each id, then sorts them
                        val deduplicated = ArrayList<MappedProfile>().let { dest ->
                            val seen = HashSet<Int>()
                            // For example, with profile ids 3, 1, 3 the second 3 is dropped,
                            // leaving two profiles that SortComparator(0) then orders.
                            for (item in vmState.profileList as List<MappedProfile>) {
                                if (seen.add(item.id)) dest.add(item)
                            }
                            dest
                        }.sortedWith(SortComparator(0))
                        val logMsg = "GetList: ${padsList.size}: ${deduplicated.size}"
                        // Build.TYPE?.let yields null when TYPE is null, so the == true check logs
                        // only on eng or userdebug builds.
                        if (Build.TYPE?.let { it.equals("eng") || it.equals("userdebug") } == true) {
                            Log.d("HPP:PairedGamePadFragment", logMsg)
                        }
                        if (padsList.isEmpty()) {
                            // An empty pad list becomes one placeholder pad carrying the
                            // no-paired-devices text, with its other fields set to "0", "0" and
                            // false, so the device list still shows a row.
                            padsList = listOf(BtPairedPad(state.getString(R.string.no_paired_devices), "0", "0", false))
                        }
                        (state.deviceAdapterLazy.value as PairedDeviceAdapter).submitList(
                            padsList, GamePadsScrollTask(state, 1)
                        )
                        state.profileAdapter.submitList(deduplicated, DispatchTask(deduplicated, viewModel, state, 1))
                        // isFirstResume becomes false only when countEmptySlots reports 4 for the
                        // deduplicated list. Any other count sets it to true.
                        state.isFirstResume = PairedGamePadsFragment.countEmptySlots(deduplicated) != 4
                    }
                    is PadDetailPage -> {
                        val padName = vmState.name
                        val padAddress = vmState.address
                        // Clears any profile selection before the screen navigates away.
                        state.profileAdapter.selectAll(false)
                        val logMsg = "PadDetailPage: $padName [$padAddress]"
                        if (Build.TYPE?.let { it.equals("eng") || it.equals("userdebug") } == true) {
                            Log.d("HPP:PairedGamePadFragment", logMsg)
                        }
                        val navController = state.findNavController()
                        val currentDestination = navController.currentDestination
                        // Navigating only from the paired_game_pads destination keeps a repeated
                        // event from firing the action again once another destination, such as pad
                        // detail, is already current. That case is logged as a warning instead.
                        if (currentDestination != null && currentDestination.id == R.id.paired_game_pads) {
                            navController.navigate(R.id.action_paired_game_pads_to_pad_detail, bundleOf(
                                Pair("pad_name", padName),
                                Pair("pad_address", padAddress)
                            ))
                        } else {
                            val currentDest = navController.currentDestination?.id
                            val skipMsg = "PadDetailPage: skip navigate, currentDest=$currentDest"
                            Log.w("HPP:PairedGamePadFragment", skipMsg)
                        }
                    }
                    is EditProfilePage -> {
                        val profileId = vmState.id
                        val profileName = vmState.name
                        state.profileAdapter.selectAll(false)
                        Logger.debug("PairedGamePadFragment", "EditProfilePage: $profileName: [$profileId]")
                        val navController = state.findNavController()
                        val currentDest = navController.currentDestination?.id
                        // For example, with delayMillis at 500, a tap 300 ms after lastUpdateTime
                        // is skipped and one 600 ms after goes ahead. It goes ahead only if no
                        // navigation is already flagged and edit_profile is not the current
                        // destination.
                        val now = System.currentTimeMillis()
                        // Debounced so that repeated taps navigate only once
                        if (!state.isDeviceListVisible && currentDest != R.id.edit_profile && now - state.lastUpdateTime > state.delayMillis) {
                            // isDeviceListVisible works here as the navigation-in-progress flag.
                            // It is set before navigate and cleared in this code only when
                            // navigate throws.
                            state.isDeviceListVisible = true
                            state.lastUpdateTime = now
                            try {
                                navController.navigate(R.id.action_paired_game_pads_to_edit_profile, bundleOf(
                                    Pair("profile_id", profileId),
                                    Pair("profile_name", profileName)
                                ))
                            } catch (e: Exception) {
                                val errMsg = "Navigation error: ${e.message}"
                                Log.e("HPP:PairedGamePadFragment", errMsg)
                                // Clearing the flag after a failed navigate lets the next tap try
                                // again.
                                state.isDeviceListVisible = false
                            }
                        } else {
                            val logMsg = "Skip navigation: isNavigating=${state.isDeviceListVisible}, currentDest=$currentDest, debounce=${now - state.lastUpdateTime}"
                            Logger.debug("PairedGamePadFragment", logMsg)
                        }
                    }
                    is SetRemoveProfile -> {
                        // isVisible from the event is the new remove-mode state, and every step
                        // below follows from it.
                        val isSelectMode = vmState.isVisible
                        val modeMsg = "SetRemoveProfile: $isSelectMode"
                        if (Build.TYPE?.let { it.equals("eng") || it.equals("userdebug") } == true) {
                            Log.d("HPP:PairedGamePadFragment", modeMsg)
                        }
                        // ActionRunner kind 0 reads this flag to choose between leaving remove
                        // mode and popping the fragment.
                        state.isViewReady = isSelectMode
                        if (isSelectMode) {
                            val actionBar = (state.activity as AppCompatActivity).supportActionBar
                            if (actionBar != null) {
                                actionBar.setTitle(state.requireContext().getString(R.string.profile_reset))
                            }
                            (state.customActionBarBinding.titleView as TextView).setText(state.requireContext().getString(R.string.profile_reset))
                            // pendingSlot is shown as the selected count. Above zero, the custom
                            // action bar with a count title and the bottom bar replace the plain
                            // title.
                            val selectedCount = state.pendingSlot
                            if (selectedCount > 0) {
                                val actionBar2 = (state.activity as AppCompatActivity).supportActionBar
                                if (actionBar2 != null) {
                                    actionBar2.setDisplayHomeAsUpEnabled(false)
                                    actionBar2.setDisplayShowCustomEnabled(true)
                                    actionBar2.setDisplayShowHomeEnabled(false)
                                    actionBar2.setDisplayShowTitleEnabled(false)
                                    actionBar2.setDisplayHomeAsUpEnabled(false)
                                    // The custom view replaces the standard title, so the count
                                    // text goes into the bound title view rather than the action
                                    // bar title.
                                    actionBar2.setCustomView(state.customActionBarBinding.container as LinearLayout)
                                    (state.customActionBarBinding.titleView as TextView).setText(selectedCount.toString() + " " + state.requireContext().getString(R.string.selected_item))
                                    (state.binding.bottomBar as LinearLayout).setVisibility(View.VISIBLE)
                                    (state.binding.bottomBar as LinearLayout).setVisibility(View.VISIBLE)
                                    (state.binding.bottomBar as LinearLayout).setAlpha(0.0f)
                                    (state.binding.bottomBar as LinearLayout).animate().alpha(1.0f).setDuration(300L).start()
                                    val slotView = state.view
                                    // The scroll task is posted 100 ms later, and only while the
                                    // fragment's view is attached to a window.
                                    if (slotView != null && slotView.isAttachedToWindow()) {
                                        (state.binding.scrollView as NestedScrollView).postDelayed(GamePadsScrollTask(state, 2), 100L)
                                    }
                                    val emptySlots = PairedGamePadsFragment.countEmptySlots(state.profileAdapter.currentList)
                                    // The check icon shows when every non-empty slot is selected.
                                    // With 4 slots and 1 empty, it shows at exactly 3 selected and
                                    // is hidden at 1 or 2.
                                    if (selectedCount == 4 - emptySlots) {
                                        (state.customActionBarBinding.checkIcon as ImageView).setVisibility(View.VISIBLE)
                                    } else {
                                        (state.customActionBarBinding.checkIcon as ImageView).setVisibility(View.GONE)
                                    }
                                }
                            } else {
                                // With nothing selected, only the title and the check icon are
                                // updated. The custom bar and the bottom bar are left as they
                                // were.
                                val actionBar3 = (state.activity as AppCompatActivity).supportActionBar
                                if (actionBar3 != null) {
                                    actionBar3.setTitle(state.requireContext().getString(R.string.profile_reset))
                                }
                                val emptySlots = PairedGamePadsFragment.countEmptySlots(state.profileAdapter.currentList)
                                if (selectedCount == 4 - emptySlots) {
                                    (state.customActionBarBinding.checkIcon as ImageView).setVisibility(View.VISIBLE)
                                } else {
                                    (state.customActionBarBinding.checkIcon as ImageView).setVisibility(View.GONE)
                                }
                            }
                        } else {
                            // Leaving remove mode restores the remapping title and hides the
                            // bottom bar.
                            val actionBar4 = (state.activity as AppCompatActivity).supportActionBar
                            if (actionBar4 != null) {
                                actionBar4.setTitle(state.requireContext().getString(R.string.title_gamepad_remapping))
                            }
                            (state.binding.bottomBar as LinearLayout).setVisibility(View.GONE)
                        }
                        val currentList = state.profileAdapter.currentList
                        // Each profile is copied with isRemoving set to the new mode, so the
                        // adapter receives new objects rather than the instances it already holds.
                        val newList = ArrayList<MappedProfile>(
                            currentList.size
                        ).apply {
                            for (profile in currentList as List<MappedProfile>) {
                                val copy = MappedProfile(profile.id, profile.name, profile.isMutable, profile.isRemoving)
                                copy.isRemoving = isSelectMode
                                add(copy)
                            }
                        }
                        state.profileAdapter.submitList(newList)
                        val recyclerView = state.binding.profileRecyclerView as RecyclerView
                        val resetBtn = state.binding.resetButton as ImageView
                        // In remove mode the list children, spinner, label and reset button are
                        // disabled. The reset button dims to 0.45 alpha and the list container to
                        // 0.55, and leaving the mode restores both to 1.0.
                        val isClickable = !isSelectMode
                        recyclerView.setChildrenEnabled(isClickable)
                        recyclerView.isEnabled()
                        (state.binding.spinner as AppCompatSpinner).setEnabled(isClickable)
                        (state.binding.labelText as TextView).setEnabled(isClickable)
                        resetBtn.setClickable(isClickable)
                        resetBtn.setAlpha(if (!isSelectMode) 1.0f else 0.45f)
                        (state.binding.listContainer as FrameLayout).setAlpha(if (isSelectMode) 0.55f else 1.0f)
                        // Asks the activity to rebuild its options menu for the new mode.
                        state.activity?.invalidateOptionsMenu()
                    }
                    else -> {}
                }
                return Unit
            }

            // Kinds 1 to 7 each run one insert on the given connection. Kinds 2 and 7 return the
            // result of insertAndReturnId; the others return Unit.
            1 -> {
                // Each database branch expects target to be the DAO, argument the entity, and
                // input the open connection. A null or mismatched value throws at the cast, before
                // anything is written.
                val dao = this.target as GameUsageDao
                val entity = this.argument as GameUsageEntity
                val transaction = input as SQLiteConnection
                dao.usageInsertAdapter.insert(transaction, entity)
                return Unit
            }

            2 -> {
                val dao = this.target as BtDeviceMappingDao
                val entity = this.argument as BtDeviceMappingEntity
                val transaction = input as SQLiteConnection
                // The row id from insertAndReturnId comes back boxed as Any?, so callers have to
                // cast it to Long themselves.
                return dao.insertAdapter.insertAndReturnId(transaction, entity)
            }

            3 -> {
                val holder = this.target as DeviceMappingDao
                val entity = this.argument as DeviceMappingEntity
                val transaction = input as SQLiteConnection
                holder.insertAdapter.insert(transaction, entity)
                return Unit
            }

            4 -> {
                val callback = this.target as GameMappingDao
                val entity = this.argument as GameMappingEntity
                val transaction = input as SQLiteConnection
                callback.insertAdapter.insert(transaction, entity)
                return Unit
            }

            5 -> {
                val dao = this.target as OverlayDraftDao
                val entity = this.argument as OverlayDraftEntity
                val transaction = input as SQLiteConnection
                dao.insertAdapter.insert(transaction, entity)
                return Unit
            }

            6 -> {
                val dao = this.target as OverlayMappingDao
                val entity = this.argument as OverlayMappingEntity
                val transaction = input as SQLiteConnection
                dao.insertAdapter.insert(transaction, entity)
                return Unit
            }

            7 -> {
                val dao = this.target as ProfileMappingDao
                val entity = this.argument as ProfileMappingEntity
                val transaction = input as SQLiteConnection
                // Same pattern as kind 2: the returned value is the new profile mapping row id.
                return dao.insertAdapter.insertAndReturnId(transaction, entity)
            }

            // Upsert: falls back to an update when the insert hits a unique or primary key constraint
            else -> {
                val dao = this.target as RemapGameProfileAssignmentDao
                val entity = this.argument as RemapGameProfileAssignmentEntity
                val transaction = input as SQLiteConnection
                // Room's upsert adapter inserts, and on a unique or primary key conflict
                // (SQLite codes 2067, 1555) updates the row instead; other failures are rethrown.
                dao.upsertAdapter.upsert(transaction, entity)
                // Returns Unit whether the upsert inserted a row or updated one, so callers cannot
                // tell which happened.
                return Unit
            }
        }
    }
}
