/*
 * Dialog button listener that sends a reset-everything intent to the host fragment's view model.
 * Kind 0 casts the host to AimAssistFragment and sends ResetAllAimSettingsIntent through
 * handleEvent. Any other kind casts it to CategoryChangeFragment and sends
 * ResetAllCategoriesIntent through handleIntent. The button index is ignored, so every button
 * given this listener triggers the reset.
 */
package app.reticle;

import android.content.DialogInterface;

import app.category3.ResetAllCategoriesIntent;
import aim.intent.ResetAllAimSettingsIntent;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;

import androidx.fragment.app.Fragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment host;
    public final int kind;

    public DialogClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.host;
        // The cast to the host's class happens on each click. A host of the wrong class throws
        // ClassCastException only when a button is pressed.
        switch (this.kind) {
            case 0:
                ((AimAssistFragment) fragment).getViewModel().handleEvent(ResetAllAimSettingsIntent.INSTANCE);
                return;
            default:
                ((CategoryChangeFragment) fragment).getViewModel().handleIntent(ResetAllCategoriesIntent.INSTANCE);
                return;
        }
    }
}
