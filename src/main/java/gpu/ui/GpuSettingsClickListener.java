/*
 * Click handler for the GPU settings screen, split by kind. Kind 0 forwards a row click to the
 * enable switch through performClick, so the switch's own checked-change handling runs, and then
 * logs the new state on debug builds. Any other kind starts a control panel download with start
 * and failure callbacks from GpuDownloadCallbacks, and only while the fragment is attached.
 */
package gpu.ui;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.work2.ContextUtils;

import databinding.RawConnection;

public final class GpuSettingsClickListener implements View.OnClickListener {

    public final GpuSettingsFragment fragment;
    public final RawConnection binding;

    /**
     * 0 for the enable row, any other value for the update button.
     */
    public final int kind;

    public GpuSettingsClickListener(final GpuSettingsFragment fragment, final RawConnection binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(final View v) {
      switch (kind) {
            case 0:
                // When fragment.isAdded() is false, the click only logs a warning.
                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"),
                            "clGpuSettingsEnable.onClickListener: Fragment not attached");
                } else {
                    // Perform click on the switch to toggle its state
                    ((SwitchCompat) this.binding.swGpuSettingsEnable).performClick();

                    // Read after performClick, so it reports the toggled value rather than the one
                    // before the click.
                    final String msg = "clGpuSettingsEnable.onClickListener: isChecked=" +
                            ((SwitchCompat) this.binding.swGpuSettingsEnable).isChecked();

                    final String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("GpuSettingsFragment"), msg);
                    }
                }
                break;
            default:
                // Logged before the attach check, so clicks that are then ignored still show up on
                // debug builds.
                final String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("GpuSettingsFragment"), "buttonUpdateGpuControlPanel.onClickListener");
                }

                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"),
                            "buttonUpdateGpuControlPanel.onClickListener: Fragment not attached");
                } else {
                    // The start callback has kind 0 and the failure callback kind 1, and both
                    // share this fragment and binding to switch the button and progress bar.
                    ContextUtils.startDownload(fragment.requireContext(),
                            new GpuDownloadCallbacks(this.fragment, this.binding, 0),
                            new com.samsung.android.game.honeyplayplus.data.stub.LazyValueProvider(4),
                            new GpuDownloadCallbacks(this.fragment, this.binding, 1));
                }
                break;
        }
    }
}
