package gpu.ui;

import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.v0_2;

import app.gamepad.callbacks.DialogCancelListener;

import app.braroria.BraroRiaViewModel;
import app.braroria.ToggleSpeedyVideoCoroutine;

import app.remote.SharedPrefsStore;

import app.work.AccessibilityPermissionCallback;
import app.work.ProfileItemViews;

import aimassist.BackgroundAutoChangeRepository;

import com.google.android.material.chip.Chip;
import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;
import com.samsung.android.game.honeyplayplus.introfastforward.ui.IntroFastForwardFragment;

import fb.d0_2;
import fb.m0_2;

import app.overlay.ui.e_2;
import app.overlay.ui.h_2;

import ib.a0_2;

import kotlin.jvm.internal.Intrinsics;

import n8.k_2;

import text.StringFormatter;

/**
 * One listener for several screens; kind chooses the branch, and target must be the matching type
 * or the cast throws.
 */
final public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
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
                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"),
                            "swGpuSettingsEnable.onCheckedChangeListener: Fragment not attached");
                    return;
                }

                // Turning on applies at once; turning off first asks for confirmation.
                if (isChecked) {
                    fragment.setGpuControlPanel(true);
                    return;
                }

                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"), "showDisablingAlertDialog: Fragment not attached");
                    return;
                }

                // Build dialog with confirmation buttons and message
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(R.string.title_reset_gpu_settings);
                builder.setMessage(R.string.message_reset_gpu_settings);
                // OK turns the panel off; Cancel puts the switch back on.
                builder.setPositiveButton(R.string.ok, new GpuDialogListener(fragment, 0));
                builder.setNegativeButton(R.string.cancel, new GpuDialogListener(fragment, 1));
                builder.setOnCancelListener(new DialogCancelListener(1, fragment));

                builder.create().show();
                break;
            case 1:
                chip = (Chip) target;
                j4.f_2 it = chip.m;
                // The group is updated before the chip's own listener sees the change.
                if (it != null) {
                    h2.b_2 group = (h2.b_2) ((AccessibilityPermissionCallback) it).group;
                    changed = isChecked ? group.a(chip) : group.j(chip, group.c);
                    // h() runs only when a() or j() reports a change.
                    if (changed) {
                        group.h();
                    }
                }

                CompoundButton.OnCheckedChangeListener l = chip.l;
                if (l != null) {
                    l.onCheckedChanged(button, isChecked);
                }
                break;
            case 2:
                introFragment = (IntroFastForwardFragment) target;
                k_2.e(button, "<unused var>");

                // The toggle is handed to ToggleSpeedyVideoCoroutine and completes asynchronously,
                // after this method returns.
                viewModel = (BraroRiaViewModel) introFragment.viewModelLazy.getValue();
                d0_2.q(v0_2.h(viewModel), m0_2.b, null,
                        new ToggleSpeedyVideoCoroutine(viewModel, isChecked, null), 2);
                break;
            default:
                reticleFragment = (ReticleSettingsFragment) target;
                k_2.e(button, "<unused var>");

                final String msg = "setupAutoChangeButton: auto change switch changed to " +
                        (isChecked ? "enabled" : "disabled");
                k_2.e(msg, "msg");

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

                final SharedPrefsStore preferences = repository.preferences;
                preferences.getClass();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                preferences.getPrefs().edit().putBoolean("background_auto_change_enabled", isChecked).apply();
                a0_2 flow = repository.autoChangeEnabledFlow;
                flow.getClass();
                // Order matters: the preference and the flow are both updated before the auto
                // changer starts or stops.
                flow.j(null, isChecked);

                if (isChecked) {
                    ProfileItemViews autoChanger = reticleFragment.backgroundAutoChanger;
                    // A null backgroundAutoChanger ends in an exception, but only after the
                    // preference and the flow have already changed.
                    if (autoChanger != null) {
                        autoChanger.startAutoChange();
                    } else {
                        k_2.l("backgroundAutoChanger");
                        throw null;
                    }
                } else {
                    ProfileItemViews autoChanger = reticleFragment.backgroundAutoChanger;
                    if (autoChanger != null) {
                        autoChanger.stopAutoChange();
                    } else {
                        k_2.l("backgroundAutoChanger");
                        throw null;
                    }
                }
                break;
        }
    }
}
