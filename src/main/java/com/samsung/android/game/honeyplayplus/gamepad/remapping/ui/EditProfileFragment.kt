/*
 * Shows one gamepad profile for editing, taking its id and name from the fragment arguments.
 * onCreateView builds the binding, the button list and the toolbar, and restores hasShownDialog.
 * onViewCreated then fills the name and icon, starts the name lookup and forwards view-model
 * effects to ProfileNameHandler in mode 0. onResume and onConfigurationChanged send a Loading
 * intent with the same arguments, and the rename dialog passes the entered name to
 * ProfileNameHandler in mode 1.
 */
package com.samsung.android.game.honeyplayplus.gamepad.remapping.ui

import app.gameprofile.ProfileButtonAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gamepad.profile.ButtonListFactory
import app.gamepad.profile.ProfileNameHandler
import app.profile.ProfileCoroutine
import app.rensatra.Loading
import app.rensatra.ProfileUiEvent
import app.ui.ViewUtilsKt.setRoundedCorners
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import gpu.ui.MenuCallbacks
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.game.honeyplayplus.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditProfileBinding
import dialog.ProfileDialog
import dialog.dialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rensatra.EditProfileViewModel

@AndroidEntryPoint
class EditProfileFragment : Fragment(), GeneratedComponentManager<Any> {

  /**
   * Assigned in onCreateView, so onViewCreated and later callbacks can use it; reading it before
   * that throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentEditProfileBinding
  val viewModel by viewModels<EditProfileViewModel>()
  /**
   * Only the empty-slot callback of the profile dialog sets this to true; onSaveInstanceState
   * keeps it and onCreateView restores it when the fragment is recreated.
   */
  var hasShownDialog: Boolean = false
  /**
   * Holds the dialog opened by showProfileDialog, so a second call cannot stack another dialog; it
   * is cleared by the dialog's dismiss callback and in onDestroyView.
   */
  private var profileDialog: ProfileDialog? = null

  // The thirteen buttons and sticks of a profile, built by ButtonListFactory.
  @JvmField
  val editButtonsAdapterLazy: Lazy<ProfileButtonAdapter> = lazy {
    ButtonListFactory(this, 1).invoke() as ProfileButtonAdapter
  }
  /**
   * Delegates to the lazy above, so the adapter is built on first access in onCreateView and then
   * reused.
   */
  private val editButtonsAdapter: ProfileButtonAdapter by editButtonsAdapterLazy

  @Volatile
  private var componentManager: FragmentComponentManager? = null

  override fun generatedComponent(): Any {
    val manager = componentManager ?: synchronized(this) {
      componentManager ?: FragmentComponentManager(this).also { componentManager = it }
    }
    return manager.generatedComponent()
  }

  /**
   * Wraps the default factory in Hilt's factory so that viewModels() can build an injected
   * EditProfileViewModel.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  companion object {
    private const val KEY_HAS_SHOWN_DIALOG = "has_shown_dialog"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    val args = this.arguments
    if (args != null) {
      val profileId = args.getInt("profile_id")
      val name = args.getString("profile_name") ?: ""
      binding.tvProfileName.text = formatProfileName(name)
      val repo = viewModel.localRepo
      // Ids 1 to 7 pick the icon one higher, so id 3 gives profile4; id 0, which getInt also
      // returns when the key is missing, and any other value fall back to profile1.
      val drawableRes = when (profileId) {
        1 -> R.drawable.profile2
        2 -> R.drawable.profile3
        3 -> R.drawable.profile4
        4 -> R.drawable.profile5
        5 -> R.drawable.profile6
        6 -> R.drawable.profile7
        7 -> R.drawable.profile8
        else -> R.drawable.profile1
      }
      binding.ivProfileIcon.setImageResource(drawableRes)
      // The stored name of the slot is looked up, then the editor loads that profile.
      lifecycleScope.launch {
        ProfileCoroutine().updateProfileName(this@EditProfileFragment, args, name, profileId)
      }
    }
    clickListener()

    viewModel.effects.observe(viewLifecycleOwner) { effect ->
      handleEffect(effect)
    }

  }

  fun showProfileDialog(isEmptySlot: Boolean) {
    // Returns early while a dialog is on screen, and the null-safe check also covers the case
    // where none was ever opened.
    if (profileDialog?.isShowing() == true) {
      return
    }
    val dialog = ProfileDialog(requireContext(),
      { profileDialog = null },
      { name -> ProfileNameHandler(this, 1).invoke(name) },
      if (isEmptySlot) { { hasShownDialog = true } } else null
    )
    profileDialog = dialog
    // The dialog is registered in the shared dialogs collection, and onDestroyView removes it
    // again.
    dialogs.add(dialog)
    dialog.show()
  }

  private fun clickListener() {
    // Both providers are tied to viewLifecycleOwner, so they are removed when the view is
    // destroyed; returning false for items other than home lets other providers handle them.
    requireActivity().addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
          requireActivity().onBackPressedDispatcher.onBackPressed()
          return true
        }
        return false
      }
    }, viewLifecycleOwner)
    // The rename item of the options menu.
    requireActivity().addMenuProvider(MenuCallbacks(4, this), viewLifecycleOwner)
  }

  private fun handleEffect(effect: ProfileUiEvent) {
    ProfileNameHandler(this, 0).invoke(effect)
  }

  fun formatProfileName(name: String): String {
    // The prefix has 11 characters, so substring(11) keeps only the suffix: "empty_slot_3" becomes
    // the empty string resource followed by 3, while "empty_slot_7" or "empty_slot_x" is returned
    // unchanged.
    return if (name.startsWith("empty_slot_")) {
      val profileIndex = name.substring(11).toIntOrNull()
      if (profileIndex != null && profileIndex in 0..5) {
        getString(R.string.empty) + profileIndex
      } else {
        name
      }
    } else {
      name
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root view to the
    // container itself.
    binding = FragmentEditProfileBinding.inflate(inflater, container, false)
    setRoundedCorners(binding.clHeader, requireContext())
    setRoundedCorners(binding.rvEditButtons, requireContext())

    val manager = LinearLayoutManager(requireContext())
    binding.rvEditButtons.apply {
      adapter = editButtonsAdapter
      manager.orientation = LinearLayoutManager.VERTICAL
      layoutManager = manager
    }

    // The cast fails with ClassCastException if the host activity is not an AppCompatActivity.
    val activity = activity as AppCompatActivity
    activity.setSupportActionBar(binding.toolbar)
    activity.supportActionBar?.apply {
      title = requireContext().getString(R.string.edit_profile)
      this.setDisplayHomeAsUpEnabled(true)
    }
    binding.collapsingAppBar.title = requireContext().getString(R.string.edit_profile)
    // Starts with the collapsing app bar collapsed.
    binding.appBar.setExpanded(false)

    if (savedInstanceState != null) {
      hasShownDialog = savedInstanceState.getBoolean(KEY_HAS_SHOWN_DIALOG, false)
    }

    return binding.root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(KEY_HAS_SHOWN_DIALOG, hasShownDialog)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Sends the same Loading intent as onResume.
    val args = this.arguments
    if (args != null) {
      val profileId = args.getInt("profile_id")
      viewModel.handleIntent(Loading(profileId, args.getString("profile_name") ?: ""))
    }
  }

  override fun onResume() {
    super.onResume()
    val args = this.arguments
    if (args != null) {
      val profileId = args.getInt("profile_id")
      // Sent again on every resume; a missing name becomes an empty string.
      viewModel.handleIntent(Loading(profileId, args.getString("profile_name") ?: ""))
    }
  }

  override fun onDestroyView() {
    // The dialog is removed from the shared collection and dismissed if still showing, so it does
    // not outlive the view.
    profileDialog?.let { dialog ->
      dialogs.remove(dialog)
      if (dialog.isShowing()) {
        dialog.dismiss()
      }
    }
    profileDialog = null
    super.onDestroyView()
  }


}
