/*
 * Handles the two buttons of the GPU reset dialog: kind 0, for OK, turns the control panel off,
 * and any other kind, for Cancel, turns the settings switch back on.
 */
package gpu.ui;

import android.content.DialogInterface;

import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;

// Dialog button listeners
final public class GpuDialogListener implements DialogInterface.OnClickListener {

    public final GpuSettingsFragment fragment;
    public final int kind;

    public GpuDialogListener(final GpuSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.setGpuControlPanel(false);
                break;
            default:
                fragment.setSwGpuSettingsEnable(true);
                break;
        }
    }
}
