/*
 * Handles the two buttons of the profile reset confirmation dialog for PairedGamePadsFragment.
 * Kind 0 (OK) gathers the selected profile indices, clears every selection and sends a
 * RemoveProfiles intent to the view model. It then runs the fragment's back callback to leave the
 * reset screen. Both kinds release the fragment's isSpinnerReady dialog guard.
 */
package app.gamepad.callbacks;

import android.content.DialogInterface;

import app.gameprofile.ProfileListAdapter;
import app.rensatra.PairedGamePadsViewModel;
import app.rensatra.RemoveProfiles;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

import java.util.ArrayList;
import java.util.Collections;

public final class ResetConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PairedGamePadsFragment fragment;

    public ResetConfirmClickListener(PairedGamePadsFragment pairedGamePadsFragment, int i) {
        this.kind = i;
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.kind) {
            case 0:
                ProfileListAdapter profileAdapter = this.fragment.getProfileAdapter();
                ActionRunner backCallback = this.fragment.backCallback;
                PairedGamePadsViewModel pairedGamePadsViewModel = profileAdapter.viewModel;
                ArrayList arrayList = new ArrayList();
                Iterable states = profileAdapter.selectedStates;
                ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(states, 10));
                int index = 0;
                // Remove every selected profile; the first entry is never removed
                for (Object item : states) {
                    int nextIndex = index + 1;
                    // Overflow check: the index is an int, so it turns negative only after more
                    // than Integer.MAX_VALUE elements.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Index 0 is skipped even when selected. For example, states [true, true,
                    // false, true] produce the index list [1, 3], and rows 1 and 3 are refreshed.
                    if (index > 0 && (Boolean) profileAdapter.selectedStates.get(index)) {
                        arrayList.add(Integer.valueOf(index));
                        profileAdapter.notifyItemRangeChanged(index, 1);
                    }
                    results.add(kotlin.Unit.INSTANCE);
                    index = nextIndex;
                }
                // Every state is reset to false before the list goes to the view model, so the
                // view model receives an all-cleared selection together with the removal request.
                Collections.fill(profileAdapter.selectedStates, Boolean.FALSE);
                pairedGamePadsViewModel.setSelectedStates(profileAdapter.selectedStates);
                // The removal takes the indices gathered above; the states cleared just before do
                // not affect which profiles are removed.
                pairedGamePadsViewModel.handleIntent(new RemoveProfiles(arrayList));
                // The callback is enabled before it runs, so it leaves the remove mode.
                backCallback.setEnabled(true);
                backCallback.handleOnBackPressed();
                // Released last, after the removal has been requested and the screen has been
                // left.
                this.fragment.isSpinnerReady = false;
                return;
            default:
                // Cancel removes nothing and only releases the guard, so the reset dialog can be
                // opened again.
                this.fragment.isSpinnerReady = false;
                return;
        }
    }
}
