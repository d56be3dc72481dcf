/*
 * Handles clicks for many unrelated screens through one View.OnClickListener, choosing the
 * behaviour from the kind code fixed at construction. Each branch casts target to the one type
 * that branch expects, so a kind must always be paired with a target of the matching type. Most
 * branches forward the click to a widget, a fragment or a view model: they toggle switches, start
 * another activity, request permissions, navigate, change pager pages or clear and mask text
 * fields. Any kind without its own case falls to the default branch, which performs back
 * navigation for an InstalledGamesFragment.
 */
package app.gamepad.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.LayoutBinding;
import app.permission.PermissionViewModel;
import app.ui.OneShot;
import overlay2.OverlayButton;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;
import com.google.android.material.chip.SeslExpandableContainer;
import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;
import com.samsung.android.game.honeyplayplus.main.ui.PermissionNoticeFragment;

import p.b3_2;
import p.e3_2;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 11 have their own cases and every other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Cast on each click to the type the chosen kind expects, so a mismatched pair fails with
     * ClassCastException only when the view is tapped, not when the listener is built.
     */
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LayoutBinding binding = (LayoutBinding) this.target;
                ((AppCompatSpinner) binding.spinner).performClick();
                return;

            case 1:
                OverlayButton navigation = (OverlayButton) this.target;
                // The button's action is optional and is run before the overlay is dismissed; the
                // dismiss call happens whether or not an action was set.
                kotlin.jvm.functions.Function0 callback = navigation.clickAction;
                if (callback != null) {
                    callback.invoke();
                }
                OverlayController.dismiss();
                break;

            case 2:
                GpuSettingsFragment fragment = (GpuSettingsFragment) this.target;
                // When isAdded() is false, only a warning is logged and no activity is launched.
                if (fragment.isAdded()) {
                    String TAG = "HPP:" + "GpuSettingsFragment";
                    // Debug logging is limited to eng and userdebug builds, and a null Build.TYPE
                    // counts as neither, so release builds log nothing here.
                    String buildType = Build.TYPE;
                    if (buildType != null && (kotlin.jvm.internal.Intrinsics.areEqual(buildType, "eng") || kotlin.jvm.internal.Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d(TAG, "tvOpenGameBoosterGameSettings.onClickListener");
                    }
                    // The intent names an explicit component in another package, so it reaches
                    // only that activity. The extra tells the settings screen which section to
                    // open, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    Intent launchIntent = new Intent();
                    launchIntent.setAction("com.samsung.android.game.gametools.action.TOOLSSETTING");
                    launchIntent.setComponent(new ComponentName("com.samsung.android.game.gametools", "com.samsung.android.game.gametools.setting.ui.SettingGameBoosterMainActivity"));
                    launchIntent.putExtra(":settings:fragment_args_key", "key_customizations_individual_games");
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(launchIntent);
                } else {
                    Log.w("HPP:GpuSettingsFragment", "tvOpenGameBoosterGameSettings.onClickListener: Fragment not attached");
                }
                break;

            case 3:
                com.google.android.material.datepicker.n_2 picker = (com.google.android.material.datepicker.n_2) this.target;
                picker.a0();
                throw null;

            case 4:
                SeslExpandableContainer expandable = (SeslExpandableContainer) this.target;
                // The flag is flipped before a() runs, and the runnable is posted to the view's
                // message queue, so it runs only after this click handler has returned.
                expandable.h = !expandable.h;
                expandable.a();
                expandable.post(new d4.s_2(expandable, 1));
                break;

            case 5:
                SwitchCompat switchCompat = (SwitchCompat) this.target;
                // A disabled switch ignores the tap; an enabled one flips to the opposite checked
                // state.
                if (switchCompat.isEnabled()) {
                    switchCompat.setChecked(!switchCompat.isChecked());
                }
                break;

            case 6:
                // Requests the first permission that has not been granted yet
                PermissionNoticeFragment permissionNoticeFragment = (PermissionNoticeFragment) this.target;
                // The flags are checked in a fixed order and at most one request is made per
                // click. With storageGranted false, the bluetooth request goes to the view model.
                // Otherwise overlayGranted false raises the overlay request, and if that is set
                // too, notificationGranted false raises the accessibility request. When all three
                // are set the click does nothing.
                if (!permissionNoticeFragment.storageGranted) {
                    if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                        Log.d("HPP:PermissionNoticeFragment", "requestBluetoothPermission: requesting bluetooth permission via ViewModel");
                    }
                    permissionNoticeFragment.getViewModel().requestBluetoothPermission();
                } else {
                    boolean bluetoothGranted = permissionNoticeFragment.overlayGranted;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    if (!bluetoothGranted) {
                        if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                            Log.d("HPP:PermissionNoticeFragment", "requestOverlayPermission: requesting overlay permission via ViewModel");
                        }
                        PermissionViewModel viewModel = permissionNoticeFragment.getViewModel();
                        String TAG = "HPP:" + "PermissionViewModel";
                        if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                            Log.d(TAG, "requestOverlayPermission: Fragment requesting overlay permission");
                        }
                        // The overlay request is not a direct call: a new OneShot event holding
                        // Unit is set on the view model's overlayPermissionRequest, and whatever
                        // observes that value acts on it.
                        OneShot event = new OneShot(unit);
                        viewModel.overlayPermissionRequest.setValue(event);
                    } else if (!permissionNoticeFragment.notificationGranted) {
                        if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                            Log.d("HPP:PermissionNoticeFragment", "requestAccessibilityPermission: requesting accessibility permission via ViewModel");
                        }
                        PermissionViewModel viewModel = permissionNoticeFragment.getViewModel();
                        String TAG = "HPP:" + "PermissionViewModel";
                        if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                            Log.d(TAG, "requestAccessibilityPermission: Fragment requesting accessibility permission");
                        }
                        // The accessibility request works the same way, through a new event set on
                        // accessibilityPermissionRequest.
                        OneShot event = new OneShot(unit);
                        viewModel.accessibilityPermissionRequest.setValue(event);
                    }
                }
                break;

            case 7: {
                AimAssistFragment aimAssistFragment = (AimAssistFragment) this.target;
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(aimAssistFragment);
                androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                Integer currentId = currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null;
                // A missing current destination gives a null id and counts as "not on reticle
                // settings", so the branch goes on to the second check.
                if (currentId == null || currentId != R.id.reticle_settings) {
                    if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                        Log.d("HPP:AimAssistFragment", "initViews: Navigating to reticle settings");
                    }
                    Bundle args = new Bundle();
                    currentDestination = navController.getCurrentDestination();
                    // The destination is read again, and navigation happens only from aim_assist,
                    // because the action id used here starts at that destination. On any other
                    // screen the tap is ignored.
                    if (currentDestination != null && currentDestination.getId() == R.id.aim_assist) {
                        navController.navigate(R.id.action_aim_assist_to_reticle_settings, args);
                    }
                }
                break;
            }

            case 8: {
                e3_2 componentBinding = (e3_2) this.target;
                b3_2 appBarBinding = componentBinding.e;
                if (appBarBinding != null) {
                    // The clicked view's position in list d chooses the pager page, and true makes
                    // the change animate. Nothing happens if e or the view pager is null.
                    int index = componentBinding.d.indexOf(view);
                    ViewPager2 pager2 = ((ViewPagerAppBarView) ((vb.s_2) appBarBinding).d).getViewpager();
                    if (pager2 != null) {
                        pager2.setCurrentItem(index, true);
                    }
                }
                break;
            }

            case 9:
                s4.d_2 binding2 = (s4.d_2) this.target;
                // The text is cleared in place on the Editable before p() runs; when field i is
                // null, p() is not called either.
                if (binding2.i != null) {
                    Editable text = binding2.i.getText();
                    if (text != null) text.clear();
                    binding2.p();
                }
                break;

            case 10:
                s4.j itemLoader = (s4.j) this.target;
                itemLoader.t();
                break;

            case 11:
                // Toggles password visibility while keeping the cursor position
                s4.u_2 passwordBinding = (s4.u_2) this.target;
                if (passwordBinding.f != null) {
                    // The caret position is saved before the transformation method changes and
                    // restored afterwards, so switching between masked and plain text keeps the
                    // caret where it was. A negative value means there was no selection, and the
                    // restore is skipped.
                    int cursorPosition = passwordBinding.f.getSelectionEnd();
                    if (passwordBinding.f != null && (passwordBinding.f.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        // The field is currently masked, so removing the method shows the plain
                        // text; otherwise masking is applied.
                        passwordBinding.f.setTransformationMethod(null);
                    } else {
                        passwordBinding.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursorPosition >= 0) {
                        passwordBinding.f.setSelection(cursorPosition);
                    }
                    passwordBinding.p();
                }
                break;

            default:
                InstalledGamesFragment fragment2 = (InstalledGamesFragment) this.target;
                // The fallback runs only when navigateUp() returns false.
                if (!androidx.navigation.fragment.NavHostFragment.findNavController(fragment2).navigateUp()) {
                    // Hands the back press to the activity's dispatcher when the nav controller
                    // has nothing to pop.
                    fragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
        }
    }
}
