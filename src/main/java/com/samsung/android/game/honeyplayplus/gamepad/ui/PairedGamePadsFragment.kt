/*
 * Runs the gamepad remapping screen through its Hilt component. onAttach takes the remap
 * preferences and runtime manager from the parent graph, and onCreate observes the one-shot
 * effects. onCreateView builds the toolbar and both lists, onViewCreated wires back, menu,
 * navigation and the view model's live data, and onResume reloads the pads on IO. The flags and
 * counters below are shared with the helper callbacks that receive this fragment and read or set
 * them. Once the pad list is shown, refreshPairedDevices fills the spinner, and
 * setPreferredController stores the pick and syncs it.
 */
package com.samsung.android.game.honeyplayplus.gamepad.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CustomActionBarBinding
import app.binding.LayoutBinding
import app.binding.ProfileHeaderBinding
import app.core.DispatchTask
import app.gamepad.callbacks.ActionRunner
import app.gamepad.callbacks.ClickActionListener
import app.gamepad.callbacks.EditProfileNavListener
import app.gamepad.callbacks.FragmentMenuProvider
import app.gamepad.callbacks.GamePadsUpdateAction
import app.gamepad.callbacks.GamePadsViewModelFactory
import app.gamepad.callbacks.ProfileResetClickListener
import app.gamepad.callbacks.StateHandler
import app.gamepad.remap.GamepadRemapPreferences
import app.gamepad.remap.GamepadRemapRuntimeManager
import app.gameprofile.PairedDeviceAdapter
import app.gameprofile.ProfileListAdapter
import app.model2.BtPairedPad
import app.model2.MappedProfile
import app.rensatra.PairedGamePadsViewModel
import com.samsung.android.game.honeyplayplus.R
import component.SubComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The gamepad remapping screen: the paired gamepads with their connection state, the preferred
 * controller, and the profile slots with the remove mode. Its states are drawn by StateHandler
 * kind 0, its adapters come from GamePadsViewModelFactory, and back leaves the remove mode
 * through ActionRunner kind 0.
 */
class PairedGamePadsFragment : Fragment(), GeneratedComponentManager<Any> {

    /** Set while a navigation to the editor runs; EditProfileNavListener clears it. */
    @JvmField
    var isDeviceListVisible = false

    /** Set while the remove prompt is open. */
    @JvmField
    var isSpinnerReady = false

    /** The remove mode. */
    @JvmField
    var isViewReady = false

    @JvmField
    var isFirstResume = true

    /** Set by a touch on the preferred-controller spinner, so only the user's pick is saved. */
    @JvmField
    var isSpinnerTouched = false

    /** The selected flags of the slots, from the view model. */
    @JvmField
    var slotStates: List<Boolean> = MutableList(5) { false }

    /** The number of selected slots, from the view model. */
    @JvmField
    var pendingSlot = 0

    @JvmField
    var lastUpdateTime = 0L

    /** Taps on a profile within this time of the last navigation are ignored. */
    @JvmField
    var delayMillis = 500L

    /**
     * Set in onCreateView and never cleared here, so after onDestroyView it still holds the old
     * view's bindings.
     */
    lateinit var binding: LayoutBinding

    lateinit var customActionBarBinding: CustomActionBarBinding

    /**
     * Made once per fragment and added again with each view lifecycle, which removes it when that
     * view is destroyed.
     */
    @JvmField
    val backCallback = ActionRunner(0, this)

    /**
     * Kind 0 builds the pad adapter on first read. It is kept as Lazy<Any?> and cast to
     * PairedDeviceAdapter where it is read.
     */
    @JvmField
    val deviceAdapterLazy: Lazy<Any?> = lazy { GamePadsViewModelFactory(this, 0).invoke() }

    /**
     * Both adapters belong to the fragment, so a rebuilt view reuses them and their lists.
     */
    val profileAdapter: ProfileListAdapter by lazy { GamePadsViewModelFactory(this, 1).invoke() as ProfileListAdapter }

    /**
     * Built through defaultViewModelProviderFactory below.
     */
    val viewModel: PairedGamePadsViewModel by viewModels()

    val headerBinding: ProfileHeaderBinding
        get() = binding.header

    /**
     * This and remapRuntimeManager are set in onAttach, before any view callback uses them.
     */
    lateinit var gamepadRemapPreferences: GamepadRemapPreferences

    lateinit var remapRuntimeManager: GamepadRemapRuntimeManager

    private var navListener: EditProfileNavListener? = null

    /**
     * Volatile, together with the synchronized block below, makes the lazy creation give one
     * manager to all threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    override fun generatedComponent(): Any {
        // The unlocked read is the fast path. The locked second read stops two threads from each
        // making a manager.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    /**
     * Wraps the default factory, so view models known to Hilt get their dependencies and any
     * others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The graph is the parent of this fragment's subcomponent, so generatedComponent must give
        // a SubComponent.
        val graph = (generatedComponent() as SubComponent).parent
        // Each provider's get() result is cast to the concrete type this screen calls.
        gamepadRemapPreferences = graph.settingsHelper.get() as GamepadRemapPreferences
        remapRuntimeManager = graph.remapProfileService.get() as GamepadRemapRuntimeManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle, so a page event already handled is not
        // delivered again (and the page not reopened) when the view comes back from that page.
        val stateHandler = StateHandler(this, 0, viewModel)
        viewModel.effects.observe(this, Observer { stateHandler.invoke(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container without attaching, since the fragment manager adds the
        // returned root.
        binding = LayoutBinding.inflate(inflater, container, false)
        customActionBarBinding = CustomActionBarBinding.inflate(inflater)
        val activity = activity as AppCompatActivity
        // The toolbar becomes the activity's action bar, so the title and up arrow set below
        // appear on it.
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            title = getString(R.string.title_gamepad_remapping)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.collapsingAppBar.title = getString(R.string.title_gamepad_remapping)
        // The app bar starts collapsed.
        binding.appBar.setExpanded(false)

        binding.deviceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Reading the lazy value here builds the pad adapter when the first view is made.
        binding.deviceRecyclerView.adapter = deviceAdapterLazy.value as PairedDeviceAdapter
        binding.profileRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.profileRecyclerView.adapter = profileAdapter
        // One flag per slot id 0 to 4.
        profileAdapter.selectedStates = MutableList(5) { false }

        // The row, header and remove clicks go to helper listeners chosen by kind. These reach the
        // screen's state through binding or through this fragment.
        binding.spinnerRow.setOnClickListener(ClickActionListener(0, binding))
        binding.header.root.setOnClickListener(ProfileResetClickListener(this, 0))
        binding.removeButton.setOnClickListener(ProfileResetClickListener(this, 1))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback goes away with the view. Because it is added after the activity's own
        // callbacks, it runs before them while it is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        requireActivity().addMenuProvider(FragmentMenuProvider(0, this), viewLifecycleOwner)
        // The listener is kept so that onDestroyView removes exactly this instance.
        navListener = EditProfileNavListener(this).also { findNavController().addOnDestinationChangedListener(it) }

        // The selected flags of the slots go to the list (ProfileObserver kind 0) and to this screen.
        viewModel.statesData.observe(viewLifecycleOwner, profileAdapter.listener)
        // Each action is created once and wrapped in an Observer. Tied to the view lifecycle, the
        // observers stop at onDestroyView, and a new view adds fresh ones that get the latest
        // value at once.
        val slotStatesAction = GamePadsUpdateAction(this, 0)
        viewModel.statesData.observe(viewLifecycleOwner, Observer { slotStatesAction.invoke(it) })
        val pendingSlotAction = GamePadsUpdateAction(this, 1)
        // countData feeds pendingSlot through kind 1, and toastMessage below goes to kind 2.
        viewModel.countData.observe(viewLifecycleOwner, Observer { pendingSlotAction.invoke(it) })
        val toastAction = GamePadsUpdateAction(this, 2)
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer { toastAction.invoke(it) })
    }

    override fun onDestroyView() {
        // The field is cleared after removal, so a second call does not remove it again.
        navListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        navListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The pads and slots are read again on every return to this screen (a profile may have
        // been renamed or a pad paired meanwhile).
        isDeviceListVisible = false
        // Launched in the fragment's lifecycle scope, so the load is cancelled only when the
        // fragment is destroyed, not when it pauses.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.loadPads() }
    }

    /**
     * Runs once the pad list is shown: the preferred-controller spinner lists the real pads and
     * shows the saved preference.
     */
    fun refreshPairedDevices() {
        // The pad list may arrive after the view is gone, and then nothing is touched.
        if (view == null) return
        val pads = ArrayList<BtPairedPad>()
        for (pad in (deviceAdapterLazy.value as PairedDeviceAdapter).currentList) {
            // A pad whose address is "0" is left out. For example, three pads with one such
            // address give two spinner entries.
            if ((pad as BtPairedPad).address != "0") pads += pad
        }
        val spinner = binding.spinner
        // The entries are built from the pad names in the same order, so spinner position i is
        // pads[i].
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, pads.map { it.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        val preferred = gamepadRemapPreferences.getPreferredGamepad()
        // Addresses are compared without regard to case. A saved preference that matches none of
        // the pads leaves the spinner on its first entry.
        val index = pads.indexOfFirst { it.address.equals(preferred, ignoreCase = true) }
        if (index >= 0) spinner.setSelection(index, false)
        // The row is shown only when at least one pad remains.
        binding.spinnerRow.visibility = if (pads.isEmpty()) View.GONE else View.VISIBLE
        // Runs at once on this thread rather than being posted, with the spinner, this fragment
        // and the filtered pads.
        DispatchTask(spinner, this, pads, 2).run()
    }

    /** Only touches by the user count as a choice of the preferred controller. */
    @SuppressLint("ClickableViewAccessibility")
    fun setupSpinnerTouchListeners() {
        binding.spinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) isSpinnerTouched = true
            false
        }
    }

    /** Saves the preferred controller and pushes its profiles to the game service. */
    fun setPreferredController(address: String) {
        Log.i("HPP:PairedGamePadFragment", "preferred controller: $address")
        // Saved before the sync starts, so the preference stays even if the sync fails or is
        // cancelled.
        gamepadRemapPreferences.setPreferredGamepad(address)
        // The sync runs on IO in the lifecycle scope and is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) { remapRuntimeManager.syncPreferredController(address) }
    }

    /**
     * countEmptySlots counts by name prefix only, so the names empty_slot_1, Race and empty_slot_3
     * give 2. Every element must be a MappedProfile, or the cast throws.
     */
    companion object {
        /** The slots of [profiles] still empty ("empty_slot_N"). */
        @JvmStatic
        fun countEmptySlots(profiles: List<*>): Int =
            profiles.count { (it as MappedProfile).name.startsWith("empty_slot_") }
    }
}
