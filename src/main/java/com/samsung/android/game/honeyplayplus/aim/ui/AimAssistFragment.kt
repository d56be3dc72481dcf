/*
 * Shows the aim-assist screen with a collapsing app bar, a searchable list of games and a reticle
 * navigation entry. onCreateView inflates the layout, checks that every child it needs is present,
 * builds the binding and wires up the listeners and back handling. onViewCreated registers a menu
 * provider and observes the view model's uiState through a callback wrapper. User actions reach
 * the view model as intents: OnStartIntent on every resume, and either SetSearchModeIntent(false)
 * or OnExitIntent on back. searchActive is written only by setSearchView, and it decides whether
 * back leaves search mode or leaves the screen.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import aim.intent.AimAssistViewModel
import aim.intent.OnExitIntent
import aim.intent.OnStartIntent
import aim.intent.SetSearchModeIntent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reticle2.AimAssistAppAdapter
import app.bridavio.ui.HiltBaseFragment
import app.bridavio.ui.ObserverWrapper
import app.work.AccessibilityPermissionCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import app.tasks.AppTaskDispatcher
import databinding.FragmentAimAssistBinding
import androidx.viewbinding.ViewBindings
import android.view.inputmethod.InputMethodManager
import app.gamepad.callbacks.ClickActionListener
import app.gamepad.callbacks.FragmentMenuProvider
import aim.model.AppInfo
import app.reticle.AimAssistCallback
import app.ui.ViewUtilsKt

class AimAssistFragment : HiltBaseFragment(1) {

    /**
     * Scoped to this fragment, so the same instance outlives view re-creation for as long as the
     * fragment lives.
     */
    val viewModel: AimAssistViewModel by viewModels()

    /**
     * Assigned in onCreateView, so setSearchView, updateAppList and showKeyboardOnSearchView throw
     * if called before the view exists.
     */
    lateinit var binding: FragmentAimAssistBinding
    /**
     * Lazy: the first call to .value in onCreateView creates the adapter, and updateAppList later
     * reuses that same instance.
     */
    val adapter = lazy(AppTaskDispatcher(7, this))
    /**
     * Registered in onViewCreated as a menu provider tied to the view lifecycle, and created once
     * per fragment.
     */
    val backPressedCallback = FragmentMenuProvider(1, this)

    /**
     * Starts false, so back leaves the screen until setSearchView(true) is called.
     */
    var searchActive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the caller attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_aim_assist, container, false)

        // Every required child has to be present; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Some lookups below only prove the view exists, and their result is dropped because the
        // binding does not take those views.
        val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout?
            ?: missingView(R.id.app_bar)
        ViewBindings.findChildViewById<View>(view, R.id.cl_container) as ConstraintLayout?
            ?: missingView(R.id.cl_container)
        ViewBindings.findChildViewById<View>(view, R.id.cl_content) as ConstraintLayout?
            ?: missingView(R.id.cl_content)
        ViewBindings.findChildViewById<View>(view, R.id.cl_header) as ConstraintLayout?
            ?: missingView(R.id.cl_header)
        val clNoGamesAvailable = ViewBindings.findChildViewById<View>(view, R.id.cl_no_games_available) as ConstraintLayout?
            ?: missingView(R.id.cl_no_games_available)
        val clReticleNavigation = ViewBindings.findChildViewById<View>(view, R.id.cl_reticle_navigation) as ConstraintLayout?
            ?: missingView(R.id.cl_reticle_navigation)
        val clSearch = ViewBindings.findChildViewById<View>(view, R.id.cl_search) as ConstraintLayout?
            ?: missingView(R.id.cl_search)
        val collapsingAppBar = ViewBindings.findChildViewById<View>(view, R.id.collapsing_app_bar) as CollapsingToolbarLayout?
            ?: missingView(R.id.collapsing_app_bar)
        ViewBindings.findChildViewById<View>(view, R.id.fl_content_frame) as FrameLayout?
            ?: missingView(R.id.fl_content_frame)
        val rvGameList = ViewBindings.findChildViewById<View>(view, R.id.rv_game_list) as RecyclerView?
            ?: missingView(R.id.rv_game_list)
        val searchView = ViewBindings.findChildViewById<View>(view, R.id.search_view) as SearchView?
            ?: missingView(R.id.search_view)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
            ?: missingView(R.id.toolbar)
        val tvDescription = ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView?
            ?: missingView(R.id.tv_description)
        ViewBindings.findChildViewById<View>(view, R.id.tv_no_games_available) as TextView?
            ?: missingView(R.id.tv_no_games_available)
        ViewBindings.findChildViewById<View>(view, R.id.tv_reticle_settings) as TextView?
            ?: missingView(R.id.tv_reticle_settings)
        val weightBottom = ViewBindings.findChildViewById<View>(view, R.id.weight_bottom)
            ?: missingView(R.id.weight_bottom)
        val weightTop = ViewBindings.findChildViewById<View>(view, R.id.weight_top)
            ?: missingView(R.id.weight_top)

        // The inflated root must be a CoordinatorLayout, otherwise a ClassCastException is thrown
        // here.
        binding = FragmentAimAssistBinding(
            view as CoordinatorLayout,
            appBarLayout, clNoGamesAvailable, clReticleNavigation, clSearch, collapsingAppBar,
            rvGameList, searchView, toolbar, tvDescription, weightBottom, weightTop
        )

        ViewUtilsKt.setRoundedCorners(rvGameList, requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        // The list scrolls top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        rvGameList.setLayoutManager(layoutManager)
        // Reading adapter.value here is what creates the lazy adapter.
        rvGameList.setAdapter(adapter.value as AimAssistAppAdapter)

        searchView.setOnQueryTextListener(AccessibilityPermissionCallback(18, this))
        ViewUtilsKt.setRoundedCorners(clReticleNavigation, requireContext())
        clReticleNavigation.setOnClickListener(ClickActionListener(7, this))

        val description = getString(R.string.description_aim_assist)
        val descriptionWarning = " (${getString(R.string.description_aim_assist_warning)})"
        // For example, a description "Aim help" and a warning "beta" produce "Aim help (beta)".
        tvDescription.setText("$description$descriptionWarning")

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar as Toolbar)
        // The action bar is null-checked, so a missing action bar skips the title and the up
        // arrow.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.let { bar ->
            bar.setTitle(requireContext().getString(R.string.title_aim_assist))
            bar.setDisplayHomeAsUpEnabled(true)
        }

        (binding.collapsingAppBar as CollapsingToolbarLayout).title = requireContext().getString(R.string.title_aim_assist)
        (binding.appBar as AppBarLayout).setExpanded(false)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice on re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = AimAssistCallback(this, 1))

        return binding.root as CoordinatorLayout
    }

    override fun onResume() {
        super.onResume()
        Log.i("HPP:AimAssistFragment", "onResume")
        // Sent on every resume, including returns from other screens, so the view model can
        // refresh its state each time.
        viewModel.handleEvent(OnStartIntent.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("HPP:AimAssistFragment", "onViewCreated: View created")
        // Skipped when the fragment has no activity.
        activity?.addMenuProvider(backPressedCallback, viewLifecycleOwner)
        val uiState = viewModel.uiState
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so callbacks
        // never touch a stale binding.
        uiState.observe(viewLifecycleOwner, ObserverWrapper(AimAssistCallback(this, 0), 1))
    }

    fun executeBackKeyResponse() {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:AimAssistFragment", "executeBackKeyResponse")
        }
        // With search open, back only asks the view model to leave search mode, and the screen
        // stays.
        if (searchActive) {
            viewModel.handleEvent(SetSearchModeIntent(false))
        } else {
            viewModel.handleEvent(OnExitIntent.INSTANCE)
            // The exit intent is sent before the pop, so the view model hears about it while the
            // fragment is still on the stack.
            findNavController().popBackStack()
        }
    }

    fun setSearchView(isSearchActive: Boolean) {
        // Stored first, so a back press after this call is routed by the new mode.
        searchActive = isSearchActive
        val formatWithValue = "setSearchView: $isSearchActive"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:AimAssistFragment", formatWithValue)
        }
        // Search mode hides the home affordance and shows the custom view and the search row; the
        // other branch reverses all three.
        if (searchActive) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.let { bar ->
                bar.setDisplayShowHomeEnabled(false)
                bar.setDisplayShowCustomEnabled(true)
            }
            (binding.clSearch as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (binding.clSearch as ConstraintLayout).visibility = View.GONE
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.let { bar ->
                bar.setDisplayShowHomeEnabled(true)
                bar.setDisplayShowCustomEnabled(false)
            }
        }
        // Asks the activity to rebuild its options menu so the menu provider can reflect the new
        // mode.
        activity?.invalidateOptionsMenu()
    }

    fun updateAppList(allAppList: List<AppInfo>) {
        // An empty list shows the no-games panel but still goes to the adapter, which clears the
        // rows.
        val formatWithSize = "updateAppList: size of list:${allAppList.size}"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:AimAssistFragment", formatWithSize)
        }
        (binding.clNoGamesAvailable as ConstraintLayout).visibility =
            if (allAppList.isEmpty()) View.VISIBLE else View.GONE
        // Builds new AppInfo instances carrying packageName, label, icon and the aim-assist flag.
        // The caller's objects are not the ones handed to the adapter.
        val appInfoCopy = allAppList.map { appInfo ->
            AppInfo(
                packageName = appInfo.packageName,
                label = appInfo.label,
                icon = appInfo.icon,
                aimAssistEnabled = appInfo.aimAssistEnabled
            )
        }

        val appAdapter = adapter.value as AimAssistAppAdapter
        // The list is cleared first and the copy submitted once that is committed, so every row
        // is bound again.
        appAdapter.submitList(null) { appAdapter.submitList(appInfoCopy) }
    }

    companion object {
        /**
         * Static for Java callers, and it needs a fragment whose view has already been created.
         */
        @JvmStatic
        fun showKeyboardOnSearchView(aimAssistFragment: AimAssistFragment) {
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:AimAssistFragment", "showKeyboardOnSearchViewFocus")
            }
            (aimAssistFragment.binding.searchView as SearchView).requestFocus()
            // Focus is requested first so that the input method attaches to the search view; 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            aimAssistFragment.requireContext().getSystemService(InputMethodManager::class.java).showSoftInput(aimAssistFragment.binding.searchView, 1, null)
        }
    }
}
