/*
 * Hosts a settings screen with one switch driven by a view model, and wires itself into Hilt by
 * hand. Attaching creates a component context wrapper and a fragment component manager. Both
 * getContext and the layout inflater hand out that wrapper, so views and the view model factory
 * resolve through the component. Once the view exists, onViewCreated sets up the action bar and
 * ties a back-press callback to the view lifecycle. It also collects the view model's state into
 * the switch while the view is resumed, and a tap on the tile toggles that switch.
 */
package com.samsung.android.game.honeyplayplus.introfastforward.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.gamepad.callbacks.ActionRunner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.braroria.BraroRiaViewModel
import app.braroria.FlowTransformCollector
import braroria.BraroRiaFragmentInjector
import kotlinx.coroutines.launch

class IntroFastForwardFragment : Fragment(R.layout.fragment_introfastforward), GeneratedComponentManager<Any> {
    /**
     * Null until the first attach or getContext call, then kept for the fragment's life, which is
     * why a later attach to another activity is rejected.
     */
    var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * One attach runs both onAttach overloads, because the Context overload's super call invokes
     * the Activity one; this flag keeps the component cast to a single run.
     */
    var isInjected = false
    /**
     * Created through defaultViewModelProviderFactory below, so Hilt's fragment factory builds it.
     */
    val viewModel: BraroRiaViewModel by viewModels()
    val backPressedCallback = ActionRunner(2, this)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A first attach passes because the wrapper is still null, and so does a repeat attach to
        // the same activity; attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        if (!isInjected) {
            isInjected = true
            // The cast throws ClassCastException if the component does not implement
            // BraroRiaFragmentInjector.
            generatedComponent() as BraroRiaFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!isInjected) {
            isInjected = true
            generatedComponent() as BraroRiaFragmentInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_introfastforward, container, false)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning into the component wrapper makes every view inflated through this inflater see
        // the Hilt context instead of the bare activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val introFastForwardTile = view.findViewById<View>(R.id.tile_game_intro_fast_forward)
        val switchGiff: SwitchCompat = view.findViewById(R.id.sw_giff)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val collapseBar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_app_bar)
        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = requireContext().getString(R.string.title_game_intro_fast_forward)
            setDisplayHomeAsUpEnabled(true)
        }
        collapseBar.title = requireContext().getString(R.string.title_game_intro_fast_forward)
        toolbar.setNavigationOnClickListener { view.findNavController().navigateUp() }
        appBar.setExpanded(false)
        // Any earlier listener is cleared; the collector below sets isChecked from the state with
        // no listener and then attaches the one that sends a change.
        switchGiff.setOnCheckedChangeListener(null)
        switchGiff.isEnabled = true
        // Collection runs only while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                // collect suspends until its scope is cancelled, so it runs in its own child
                // coroutine inside the resumed block.
                viewModel.state.collect(FlowTransformCollector(switchGiff, 0, this@IntroFastForwardFragment))
            }
        }
        // A tile tap flips the switch, and the switch's listener sends the new value.
        introFastForwardTile.setOnClickListener {
            val flag = !switchGiff.isChecked
            switchGiff.isChecked = flag
        }
        // A Toolbar keeps one navigation listener, so this replaces the one set above and
        // navigates up through the fragment's NavController.
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    // Creates the Hilt context wrapper once, on first attach or context access.
    fun ensureComponentContext() {
        if (componentContext == null) {
            // super.getContext is used because the override below would call back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each building one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // With the host context gone and the fix enabled, this returns null as a plain fragment
        // would; with the fix disabled it falls through and hands out the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}
