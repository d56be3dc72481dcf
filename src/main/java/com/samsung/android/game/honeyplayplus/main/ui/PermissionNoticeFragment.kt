package com.samsung.android.game.honeyplayplus.main.ui

import app.gamepad.callbacks.ActionRunner
import app.gamepad.callbacks.ClickActionListener
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.work.PermissionNoticeBinding
import com.samsung.android.game.honeyplayplus.R
import app.permission.PermissionViewModel
import app.bridavio.ui.PermissionObserver
import androidx.viewbinding.ViewBindings

/**
 * Log tag without the "HPP:" prefix, which logDebug adds when writing.
 */
private const val TAG = "PermissionNoticeFragment"

// Debug logs are only written on eng and userdebug builds
private fun logDebug(message: String) {
    // Build.TYPE is checked for null before it is compared.
    val type = Build.TYPE
    if (type != null && (type == "eng" || type == "userdebug")) {
        Log.d("HPP:".plus(TAG), message)
    }
}

/**
 * Permission notice screen. It asks the view model to let the user into the app once the
 * Bluetooth, overlay and accessibility permissions are all reported granted.
 */
class PermissionNoticeFragment : Fragment() {

    lateinit var binding: PermissionNoticeBinding

    val viewModel: PermissionViewModel by activityViewModels()

    /**
     * All three flags start false, so nothing happens until each permission's LiveData has
     * reported true at least once. storageGranted holds Bluetooth and notificationGranted holds
     * accessibility.
     */
    @JvmField var storageGranted = false
    @JvmField var overlayGranted = false
    @JvmField var notificationGranted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_notice, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_allow
        val btnAllow = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_allow)
        if (btnAllow != null) {
            // Each check sets id before its lookup, so if one fails, id names the first missing
            // view in the error.
            id = R.id.cl_parent
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_parent) != null) {
                id = R.id.cl_permissions
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_permissions) != null) {
                    id = R.id.cl_required_permissions
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_required_permissions) != null) {
                        id = R.id.scroll_view_permissions
                        if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_view_permissions) != null) {
                            id = R.id.tv_app_title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_app_title) != null) {
                                id = R.id.tv_description_permissions
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_description_permissions) != null) {
                                    id = R.id.tv_description_welcome
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_description_welcome) != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws.
                                        binding = PermissionNoticeBinding(view as ConstraintLayout, 2, btnAllow)
                                        // The back callback is tied to the view lifecycle, so it
                                        // is removed when the view is destroyed, not when the
                                        // fragment is.
                                        requireActivity().onBackPressedDispatcher
                                            .addCallback(viewLifecycleOwner, ActionRunner(5, this))
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // binding is set in onCreateView, which runs before this method, so the lateinit property
        // is initialised here.
        binding.btnAllow.setOnClickListener(ClickActionListener(6, this))

        setupPermissionViewModelObservers()
    }

    private fun setupPermissionViewModelObservers() {
        logDebug("setupPermissionViewModelObservers: setting up ViewModel observers")

        // States (Bluetooth, overlay, accessibility), then the one-shot results of each request
        viewModel.bluetoothPermissionGranted.observe(viewLifecycleOwner, PermissionObserver(this, 0)::invoke)
        viewModel.overlayPermissionGranted.observe(viewLifecycleOwner, PermissionObserver(this, 1)::invoke)
        viewModel.accessibilityPermissionGranted.observe(viewLifecycleOwner, PermissionObserver(this, 2)::invoke)
        viewModel.bluetoothPermissionResult.observe(viewLifecycleOwner, PermissionObserver(this, 3)::invoke)
        viewModel.overlayPermissionResult.observe(viewLifecycleOwner, PermissionObserver(this, 4)::invoke)
        viewModel.accessibilityPermissionResult.observe(viewLifecycleOwner, PermissionObserver(this, 5)::invoke)
    }

    /**
     * allowAppEntry is called on every update while all three flags are true, not only the first
     * time.
     */
    fun updateUIState() {
        // Notify the view model once every permission is granted
        if (storageGranted && overlayGranted && notificationGranted) {
            logDebug("updateUIState: all permissions granted, notifying completion")
            viewModel.allowAppEntry()
        }
    }
}
