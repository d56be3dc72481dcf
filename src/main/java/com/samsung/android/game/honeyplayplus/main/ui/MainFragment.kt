/*
 * Builds the main settings screen as a Hilt-injected fragment, showing or hiding rows by installed
 * packages, platform version, region and a remote capability check. Attach sets up the Hilt
 * context wrapper and injects the repository and profile holder. The views are then inflated and
 * wired with click listeners. Background coroutines fill in the CPU/GPU menu and the
 * touch-remapping row. After the view exists, the view model starts its work and its LiveData
 * drives the screen through an observer bound to the view lifecycle.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.databinding.FragmentMainBinding
import mainstate.MainViewModel
import viewmodel.RemapViewModel
import app.bridavio.ui.IntroFastForwardUpdater
import app.bridavio.ui.MainFragmentClickListener
import app.bridavio.ui.ObserverWrapper
import app.functional.DispatchFunction
import app.tasks.CoroutineBlock
import app.tasks.SuspendLambdaBlock
import app.profile.ProfileCoroutine
import app.cpugpu.CpuGpuMenuLambda
import app.remote.RemoteRepository
import app.profile2.ProfileHolder
import app.overlay.OverlayManager
import app.ui.setRoundedCorners
import app.util.device.HppUtil
import component.SubComponent
import gpu.ui.MenuCallbacks
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own Hilt component holder, so generatedComponent() is the entry point used by
 * injection and by view-model factory lookup.
 */
class MainFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Scoped to this fragment, while remapViewModel below is shared with every fragment of the
     * same activity.
     */
    private val viewModel: MainViewModel by viewModels()
    val remapViewModel: RemapViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; updateTouchRemappingStatus reads it, so that must not run before
     * the view is inflated.
     */
    lateinit var binding: FragmentMainBinding
    /**
     * Set only by injectFragment during attach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteRepository: RemoteRepository
    lateinit var preferenceStore: ProfileHolder

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val baseWrapper = fragmentContextWrapper
        // A wrapper left from an earlier attach must belong to the same activity; a retained
        // fragment re-attached to a new activity fails here.
        check(baseWrapper == null || FragmentComponentManager.findActivity(baseWrapper) === activity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        initContextWrapper()
        // The injected flag makes any repeated call a no-op, so the dependencies are resolved once
        // per instance.
        injectFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentMainBinding: FragmentMainBinding =
            FragmentMainBinding.inflate(inflater, container, false)
        binding = fragmentMainBinding
        fragmentMainBinding.llGamepadRemapping.setRoundedCorners(requireContext())
        // Each row gets its own listener instance with a distinct integer (0 to 4) passed
        // alongside the fragment.
        fragmentMainBinding.llGamepadRemapping.setOnClickListener(MainFragmentClickListener(this, 0))
        var isGameBoosterInstalled = false
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so the
            // flag stays false in that case.
            requireContext().packageManager.getApplicationInfo("com.samsung.android.game.gametools", 0)
            isGameBoosterInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            // Game Booster is not installed
        }
        val boosterMessage = "isGameBoosterInstalled=$isGameBoosterInstalled"
        val buildType = Build.TYPE
        // Debug logging only runs on eng or userdebug builds; the same guard repeats below.
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:".plus("MainFragment"), boosterMessage)
        }
        // Picks one of three layouts: without the package both CPU/GPU rows are hidden; at version
        // 80500 or above only the combined row stays; below it only the separate GPU row stays and
        // is filled by the launched block.
        if (!isGameBoosterInstalled) {
            fragmentMainBinding.llCpuAndGpuSettings.visibility = View.GONE
            fragmentMainBinding.llGpuSettings.visibility = View.GONE
            Log.w(
                "HPP:".plus("MainFragment"),
                "initViews: CPU & GPU settings are hidden due to Game Booster not being installed"
            )
        } else if (HppUtil.getOneUiVersion() >= 80500) {
            fragmentMainBinding.llGpuSettings.visibility = View.GONE
            CoroutineScope(Dispatchers.IO).launch {
                ProfileCoroutine().initCpuAndGpuSettingsMenu(
                    this@MainFragment,
                    fragmentMainBinding.llCpuAndGpuSettings,
                    fragmentMainBinding,
                )
            }
        } else {
            fragmentMainBinding.llCpuAndGpuSettings.visibility = View.GONE
            CoroutineScope(Dispatchers.IO).launch(
                block = SuspendLambdaBlock(this@MainFragment, fragmentMainBinding, null, 6) as suspend CoroutineScope.() -> Unit
            )
        }
        // In that region the category row is hidden and gets no listener or rounded corners.
        if (HppUtil.isChinaRegion()) {
            fragmentMainBinding.llCategoryChange.visibility = View.GONE
        } else {
            fragmentMainBinding.llCategoryChange.setRoundedCorners(requireContext())
            fragmentMainBinding.llCategoryChange.setOnClickListener(MainFragmentClickListener(this, 1))
        }
        fragmentMainBinding.llGamepadTouchRemapping.setRoundedCorners(requireContext())
        fragmentMainBinding.llGamepadTouchRemapping.setOnClickListener(MainFragmentClickListener(this, 2))
        fragmentMainBinding.llIntroFastForward.setRoundedCorners(requireContext())
        fragmentMainBinding.llIntroFastForward.setOnClickListener(MainFragmentClickListener(this, 3))
        // Both updaters run in lifecycleScope, so they are cancelled when the fragment is
        // destroyed; they differ only by the integer 0 or 1.
        lifecycleScope.launch { IntroFastForwardUpdater(this@MainFragment, 0).run() }
        lifecycleScope.launch { IntroFastForwardUpdater(this@MainFragment, 1).run() }
        fragmentMainBinding.llAimAssist.setRoundedCorners(requireContext())
        fragmentMainBinding.llAimAssist.setOnClickListener(MainFragmentClickListener(this, 4))
        (activity as AppCompatActivity).setSupportActionBar(fragmentMainBinding.toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.title = requireContext().getString(R.string.app_name)
        }
        // The collapsing bar shows its own title, so the app name is set on both it and the action
        // bar.
        fragmentMainBinding.collapsingAppBar.title = requireContext().getString(R.string.app_name)
        return fragmentMainBinding.root
    }

    // Shows the CPU & GPU settings row by what the device supports (ProfileCoroutine works it out).
    suspend fun setupCpuAndGpuSettingsMenu(
        cpuGpuSettings: Boolean,
        supportLevel: Int,
        updateAvailable: Boolean,
        menu: LinearLayout,
        binding: Any,
    ) = CpuGpuMenuLambda(this, cpuGpuSettings, supportLevel, updateAvailable, menu, (binding as FragmentMainBinding).cpuGpuMenu)

    /**
     * Queries the gamepad version on the IO dispatcher and toggles the row on the passed fragment:
     * an empty string hides it, for example "" gives GONE, any other text shows it, and any
     * exception also hides it and is logged.
     */
    suspend fun updateTouchRemappingStatus(fragment: MainFragment) {
        try {
            val remoteRepository2 = fragment.remoteRepository
            val gamepadVersionResult = withContext(Dispatchers.IO) {
                remoteRepository2.getGamepadVersion()
            }
            if (gamepadVersionResult.length == 0) {
                fragment.binding.llGamepadTouchRemapping.visibility = View.GONE
                val buildType = Build.TYPE
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:".plus("MainFragment"), "Touch Remapping 미지원 - 버튼 숨김")
                }
                return
            }
            fragment.binding.llGamepadTouchRemapping.visibility = View.VISIBLE
            val supportedMessage = "Touch Remapping 지원됨: $gamepadVersionResult - 버튼 표시"
            val buildType = Build.TYPE
            if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                Log.d("HPP:".plus("MainFragment"), supportedMessage)
            }
        } catch (e: Exception) {
            fragment.binding.llGamepadTouchRemapping.visibility = View.GONE
            Log.e("HPP:".plus("MainFragment"), "Touch Remapping 지원 확인 실패 - 버튼 숨김: ${e.message}")
        }
    }

    /**
     * Clones the inflater over the Hilt context wrapper so views inflated for this fragment can
     * resolve its component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("HPP:".plus("MainFragment"), "onViewCreated:")
        val mainViewModel = this.viewModel
        // Starts the view model's work in the view model's own scope, so it outlives view
        // recreation.
        mainViewModel.scope.launch(block = CoroutineBlock(mainViewModel, null, 4) as suspend CoroutineScope.() -> Unit)
        this.viewModel.liveData
            .observe(viewLifecycleOwner, ObserverWrapper(DispatchFunction(3, this@MainFragment), 0))
        // Passing viewLifecycleOwner removes the menu provider automatically when the view goes
        // away.
        requireActivity().addMenuProvider(MenuCallbacks(2, this), viewLifecycleOwner)
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field is read without the lock, and the manager is
        // created under componentLock only if still null, so concurrent callers share one
        // instance.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: run {
                val newComponentManager = FragmentComponentManager(this)
                componentManager = newComponentManager
                newComponentManager
            }
        }
        return manager.generatedComponent()
    }

    // androidx.lifecycle.HasDefaultViewModelProviderFactory
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null while detached unless the fallback flag is set; otherwise it returns the Hilt
     * wrapper, building it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFallback) {
            return null
        }
        initContextWrapper()
        return fragmentContextWrapper
    }

    /**
     * Created once in initContextWrapper and kept across later calls; onAttach checks it against
     * the new activity.
     */
    private var fragmentContextWrapper: Context? = null
    private var disableGetContextFallback = false
    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager fully published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    private fun initContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read from the unwrapped context at the moment the wrapper is created and not
            // re-evaluated afterwards.
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            // The cast requires the generated component to be the fragment component. Otherwise
            // attaching fails with ClassCastException.
            val subComponent = (generatedComponent() as SubComponent).parent
            // The overlay manager is resolved but not kept
            subComponent.controllerMappingHelper.get() as OverlayManager
            // Both dependencies come from the parent component's providers and are cast to the
            // concrete types these fields hold.
            remoteRepository = subComponent.remoteRepository.get() as RemoteRepository
            preferenceStore = subComponent.sgmRequestHelper.get() as ProfileHolder
        }
    }

}
