/*
 * Kotlin single-argument callbacks that push observed values into PairedGamePadsFragment, with the
 * kind code choosing which value. Kind 0 stores the slot state list, kind 1 stores the pending
 * slot number, and any other kind shows a non-empty string as a toast.
 */
package app.gamepad.callbacks;

import android.widget.Toast;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

import java.util.List;

public final class GamePadsUpdateAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PairedGamePadsFragment fragment;

    public GamePadsUpdateAction(PairedGamePadsFragment pairedGamePadsFragment, int i) {
        this.kind = i;
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final Object invoke(Object p02) {
        switch (this.kind) {
            case 0:
                List it = (List) p02;
                // A null list throws here instead of being stored in slotStates.
                kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                this.fragment.slotStates = it;
                return kotlin.Unit.INSTANCE;
            case 1:
                // Unboxing throws if a null Integer is passed.
                int it2 = ((Integer) p02).intValue();
                this.fragment.pendingSlot = it2;
                return kotlin.Unit.INSTANCE;
            default:
                String toastMsg = (String) p02;
                kotlin.jvm.internal.Intrinsics.checkNotNull(toastMsg);
                if (toastMsg.length() > 0) {
                    PairedGamePadsFragment pairedGamePadsFragment = this.fragment;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(pairedGamePadsFragment.requireContext(), toastMsg, 0).show();
                    // Clear the message so it is shown only once
                    pairedGamePadsFragment.getViewModel().toastMessage.setValue("");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
