/*
 * One switch listener whose kind, fixed at construction, picks the type the untyped target is cast
 * to and how a checked change is handled. Kind 0 drives the GPU settings switch: turning it on
 * enables the control panel at once, while turning it off first asks for confirmation in a dialog
 * whose buttons go to GpuDialogListener. Kind 1 updates a chip's group and then forwards to the
 * chip's own listener. Kind 2 toggles speedy video on the IO dispatcher, and any other kind
 * persists, publishes and applies the reticle background auto change setting.
 */
package gpu.ui;

import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import app.gamepad.callbacks.DialogCancelListener;

import app.braroria.BraroRiaViewModel;
import app.braroria.ToggleSpeedyVideoCoroutine;

import app.remote.SharedPrefsStore;

import app.work.AccessibilityPermissionCallback;
import app.work.ProfileItemViews;

import aimassist.BackgroundAutoChangeRepository;

import j4.Chip;
import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;
import com.samsung.android.game.honeyplayplus.introfastforward.ui.IntroFastForwardFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.jvm.internal.Intrinsics;


import text.StringFormatter;

final public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must match the type that kind expects, otherwise the cast throws ClassCastException on the
     * first change.
     */
    public final Object target;
    /**
     * 0 GPU settings fragment, 1 chip, 2 intro fast forward fragment, any other value reticle
     * settings fragment.
     */
    public final int kind;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        final GpuSettingsFragment fragment;
        final Chip chip;
        boolean changed;
        final IntroFastForwardFragment introFragment;
        final BraroRiaViewModel viewModel;
        final ReticleSettingsFragment reticleFragment;
        switch (kind) {
            case 0:
                fragment = (GpuSettingsFragment) target;
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                // A detached fragment has no context for dialogs or panel calls, so the change is
                // only logged, and the switch keeps the state the user gave it.
                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"),
                            "swGpuSettingsEnable.onCheckedChangeListener: Fragment not attached");
                    return;
                }

                if (isChecked) {
                    fragment.setGpuControlPanel(true);
                    return;
                }

                // Checked again before building the dialog because requireContext throws
                // IllegalStateException on a detached fragment.
                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"), "showDisablingAlertDialog: Fragment not attached");
                    return;
                }

                // Build dialog with confirmation buttons and message
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(R.string.title_reset_gpu_settings);
                builder.setMessage(R.string.message_reset_gpu_settings);
                // OK goes to kind 0, which switches the panel off, and Cancel goes to kind 1,
                // which turns the switch back on; a back or outside dismissal goes to
                // DialogCancelListener kind 1.
                builder.setPositiveButton(R.string.ok, new GpuDialogListener(fragment, 0));
                builder.setNegativeButton(R.string.cancel, new GpuDialogListener(fragment, 1));
                builder.setOnCancelListener(new DialogCancelListener(1, fragment));

                builder.create().show();
                break;
            case 1:
                chip = (Chip) target;
                // When m is null the group step is skipped, but the chip's l listener below is
                // still told about the change.
                j4.f_2 it = chip.m;
                if (it != null) {
                    h2.b_2 group = (h2.b_2) it.group;
                    // Checking calls a on the group and unchecking calls j with the group's c; h
                    // runs only when that call returns true.
                    changed = isChecked ? group.a(chip) : group.j(chip, group.c);
                    if (changed) {
                        group.h();
                    }
                }

                // Forwards the original button and state, so a listener set on the chip still sees
                // every change after the group has been updated.
                CompoundButton.OnCheckedChangeListener l = chip.l;
                if (l != null) {
                    l.onCheckedChanged(button, isChecked);
                }
                break;
            case 2:
                introFragment = (IntroFastForwardFragment) target;
                Intrinsics.checkNotNullParameter(button, "<unused var>");

                viewModel = introFragment.getViewModel();
                // Runs in the view model's scope, so the work is cancelled when the view model is
                // cleared, and it runs on the IO dispatcher rather than the main thread.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new ToggleSpeedyVideoCoroutine(viewModel, isChecked, null));
                break;
            default:
                reticleFragment = (ReticleSettingsFragment) target;
                Intrinsics.checkNotNullParameter(button, "<unused var>");

                final String msg = "setupAutoChangeButton: auto change switch changed to " +
                        (isChecked ? "enabled" : "disabled");
                Intrinsics.checkNotNullParameter(msg, "msg");

                // Debug lines are written only on eng or userdebug builds; on any other build
                // type, or a null type, they are skipped.
                final String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("ReticleSettingsFragment"), msg);
                }

                final BackgroundAutoChangeRepository repository = reticleFragment.getAutoChangeRepository();
                final String msg1 = StringFormatter.format("setAutoChangeEnabled: ", "msg", isChecked);

                final String buildType1 = Build.TYPE;
                if (buildType1 != null && (buildType1.equals("eng") || buildType1.equals("userdebug"))) {
                    Log.d("HPP:".concat("BackgroundAutoChangeRepository"), msg1);
                }

                // The setting is stored under background_auto_change_enabled and then published to
                // the state flow, so the stored value and observers agree before the auto changer
                // is started or stopped.
                final SharedPrefsStore preferences = repository.preferences;
                // getClass() only serves to throw NullPointerException if the field is null.
                preferences.getClass();
                preferences.getPrefs().edit().putBoolean("background_auto_change_enabled", isChecked).apply();
                MutableStateFlow flow = repository.autoChangeEnabledFlow;
                flow.getClass();
                flow.setValue(isChecked);

                if (isChecked) {
                    // A null backgroundAutoChanger means it was never set; the access then throws
                    // UninitializedPropertyAccessException, after the preference and flow have
                    // already been updated.
                    ProfileItemViews autoChanger = reticleFragment.backgroundAutoChanger;
                    if (autoChanger != null) {
                        autoChanger.startAutoChange();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundAutoChanger");
                        throw null;
                    }
                } else {
                    ProfileItemViews autoChanger = reticleFragment.backgroundAutoChanger;
                    if (autoChanger != null) {
                        autoChanger.stopAutoChange();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundAutoChanger");
                        throw null;
                    }
                }
                break;
        }
    }
}
