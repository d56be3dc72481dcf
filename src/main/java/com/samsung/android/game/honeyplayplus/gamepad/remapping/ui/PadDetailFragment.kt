/*
 * Shows the detail screen for one gamepad. It inflates a collapsing-toolbar layout, lists games in
 * a vertical RecyclerView and passes the pad from its arguments to PadDetailViewModel. Hilt's
 * FragmentComponentManager supplies the object graph, and onAttach pulls the repositories and
 * preferences from it. Those fields must be set before the lazy list adapter is first read in
 * onCreateView. onCreateView builds the PadDetailBinding that onViewCreated then uses to show the
 * pad name, so the code relies on the lifecycle order: attach, create view, then view created.
 * View model effects go to DispatchFunction while the view lifecycle is active.
 */
package com.samsung.android.game.honeyplayplus.gamepad.remapping.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.functional.DispatchFunction
import app.gamepad.remap.GamepadRemapPreferences
import app.gameprofile.ProfileChangeableGameListAdapter
import app.reflection.BaseDecoder
import app.remote.LocalRepository
import app.remote.RemoteRepository
import app.rensatra.LoadingDeviceInfo
import app.ui.ViewUtilsKt
import component.SubComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import overlay.ProfileAssignmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.PadDetailBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.rensatra.PadDetailViewModel

@AndroidEntryPoint
class PadDetailFragment : Fragment(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var padRepository: RemoteRepository

    @Inject
    lateinit var profileRepository: LocalRepository

    /**
     * This field and gamepadRemapPreferences carry no inject annotation. onAttach assigns them, so
     * reading either before attach throws UninitializedPropertyAccessException.
     */
    lateinit var remapGameProfileAssignmentRepository: ProfileAssignmentManager

    lateinit var gamepadRemapPreferences: GamepadRemapPreferences

    /**
     * Built through defaultViewModelProviderFactory below, so Hilt's factory creates it. The same
     * instance is handed to the list adapter.
     */
    val viewModel : PadDetailViewModel by viewModels()
    @JvmField
    val adapterLazy: Lazy<ProfileChangeableGameListAdapter> = lazy {
        ProfileChangeableGameListAdapter(
            requireContext(), viewModel, profileRepository, remapGameProfileAssignmentRepository, gamepadRemapPreferences
        )
    }
    private val adapter by adapterLazy
    /**
     * Assigned in onCreateView. onViewCreated reads it, relying on onCreateView having run first.
     */
    lateinit var binding:PadDetailBinding

    /**
     * Volatile so the unsynchronized first read in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    override fun generatedComponent(): Any {
        // Double-checked locking: once the manager is set, the fast path skips the lock, and the
        // second check inside synchronized lets only one FragmentComponentManager be created.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so viewModels() can build
     * Hilt-provided view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The repositories come from the app's object graph.
        val graph = (generatedComponent() as SubComponent).parent
        // Each provider result is cast to its concrete type, so a mismatched binding fails here
        // with ClassCastException at attach time.
        padRepository = graph.remoteRepository.get() as RemoteRepository
        profileRepository = graph.localRepository.get() as LocalRepository
        remapGameProfileAssignmentRepository = graph.remapGameProfileAssignmentRepository.get() as ProfileAssignmentManager
        gamepadRemapPreferences = graph.settingsHelper.get() as GamepadRemapPreferences
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val buildType = Build.TYPE
        // Debug logs are written only on eng and userdebug builds
        if (buildType == "eng" || buildType == "userdebug") Log.d("HPP:PadDetailFragment", "onViewCreated:")
        // With no arguments at all, the header text and the load request are both skipped. A
        // single missing key only falls back to an empty string, so the view model still receives
        // LoadingDeviceInfo with an empty name or address.
        arguments?.let {
            val padName = it.getString("pad_name") ?: ""
            val padAddress = it.getString("pad_address") ?: ""
            val message = "onCreateView: $padName: [$padAddress]"
            if (buildType == "eng" || buildType == "userdebug") Log.d("HPP:PadDetailFragment",message)
            // Shows the name and address as combined by BaseDecoder.appendParenthesized.
            binding.tvPadName.text = BaseDecoder.appendParenthesized(padName,padAddress)
            viewModel.handleIntent(LoadingDeviceInfo(padAddress,padName))
        }

        // Observed with viewLifecycleOwner, so delivery stops once the view is destroyed and
        // effects do not reach a stale binding.
        viewModel.effects.observe(viewLifecycleOwner) { effect ->
            DispatchFunction(4, this).invoke(effect)
        }

        lifecycleScope.launch {

        }

        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and
        // does not pile up across view recreations.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_pad_detail, container, false)
        // Every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup calls missingView when the layout lacks that ID, which throws with the
        // resource name, so a broken layout fails at inflation rather than later.
        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar) ?: missingView(R.id.app_bar)
        val container = view.findViewById<ConstraintLayout>(R.id.cl_container) ?: missingView(R.id.cl_container)
        val content = view.findViewById<ConstraintLayout>(R.id.cl_content) ?: missingView(R.id.cl_content)
        val header = view.findViewById<ConstraintLayout>(R.id.cl_header) ?: missingView(R.id.cl_header)
        val collapsingAppBar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_app_bar)
            ?: missingView(R.id.collapsing_app_bar)
        val contentFrame = view.findViewById<FrameLayout>(R.id.fl_content_frame) ?: missingView(R.id.fl_content_frame)
        val icon = view.findViewById<ImageView>(R.id.iv_pad_icon) ?: missingView(R.id.iv_pad_icon)
        val rv = view.findViewById<RecyclerView>(R.id.rv_game_list) ?: missingView(R.id.rv_game_list)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar) ?: missingView(R.id.toolbar)
        val tvCurrentGamePad = view.findViewById<TextView>(R.id.tv_current_game_pad)
            ?: missingView(R.id.tv_current_game_pad)
        val tvGameListTitle = view.findViewById<TextView>(R.id.tv_game_list_title)
            ?: missingView(R.id.tv_game_list_title)
        val tvPadName = view.findViewById<TextView>(R.id.tv_pad_name) ?: missingView(R.id.tv_pad_name)
        val tvTextNotInstalled = view.findViewById<TextView>(R.id.tv_text_not_installed)
            ?: missingView(R.id.tv_text_not_installed)
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        binding = PadDetailBinding(
            view as CoordinatorLayout,
            appBar,
            header,
            collapsingAppBar,
            rv,
            toolbar,
            tvGameListTitle,
            tvPadName,
            tvTextNotInstalled
        )


        ViewUtilsKt.setRoundedCorners(header,requireContext())
        ViewUtilsKt.setRoundedCorners(rv,requireContext())

        val layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        // Up to 100 rows that scroll off screen stay bound in the cache instead of being recycled,
        // trading memory for fewer rebinds.
        rv.setItemViewCacheSize(100)

        // Throws if the host activity is not an AppCompatActivity. The toolbar then becomes its
        // support action bar, so the title and up arrow below apply to it.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        val actionBar = appCompatActivity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.assign_profile_by_game_package)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // The collapsing layout draws its own title, so the same string is set there as well as on
        // the action bar.
        binding.collapsingAppBar.setTitle(getString(R.string.assign_profile_by_game_package))
        // The app bar starts collapsed.
        binding.appBar.setExpanded(false)


        return binding.root
    }

}
