/*
 * Turns the back key into a dismissal of the reset dialog shown by PairedGamePadsFragment, and
 * releases the fragment's dialog guard first.
 */
package app.gamepad.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final PairedGamePadsFragment fragment;

    public DialogBackKeyListener(PairedGamePadsFragment pairedGamePadsFragment) {
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Clearing isSpinnerReady lets the reset confirmation dialog be opened again, because
        // ProfileResetClickListener shows it only while this flag is false.
        this.fragment.isSpinnerReady = false;
        dialog.dismiss();
        // Returning true consumes the back key, so the dialog's own back handling does not run as
        // well.
        return true;
    }
}
