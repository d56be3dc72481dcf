/*
 * Reacts to a dialog being cancelled, with the kind code choosing which fragment is updated and
 * how.
 */
package app.gamepad.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Fragment target;

    public DialogCancelListener(int i, Fragment baseFragment) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Kind 0 expects a PairedGamePadsFragment and releases its dialog guard. Any other kind
        // casts target to GpuSettingsFragment and turns its GPU settings switch back on.
        switch (this.kind) {
            case 0:
                ((PairedGamePadsFragment) this.target).isSpinnerReady = false;
                return;
            default:
                ((GpuSettingsFragment) this.target).setSwGpuSettingsEnable(true);
                return;
        }
    }
}
