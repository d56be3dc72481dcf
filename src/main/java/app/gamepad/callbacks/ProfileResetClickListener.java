/*
 * Handles the two buttons of the profile reset screen in PairedGamePadsFragment, with the kind
 * code choosing the button. Kind 0 switches selection mode by selecting or deselecting every
 * profile, refreshing the rows and updating the header icon and title. Any other kind counts the
 * selected profiles and, when at least one is selected, opens a confirmation dialog. The dialog's
 * button, cancel and back listeners share the fragment's isSpinnerReady flag as a guard against
 * opening a second dialog.
 */
package app.gamepad.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.gameprofile.ProfileListAdapter;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

public final class ProfileResetClickListener implements View.OnClickListener {
    public final int kind;
    public final PairedGamePadsFragment fragment;

    public ProfileResetClickListener(PairedGamePadsFragment pairedGamePadsFragment, int i) {
        this.kind = i;
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Toggles the profile selection mode
                PairedGamePadsFragment pairedGamePadsFragment = this.fragment;
                // A visible icon means selection mode
                // is on, so this branch turns it off and restores the reset title.
                if (((ImageView) pairedGamePadsFragment.getHeaderBinding().selectionIcon).getVisibility() == View.VISIBLE) {
                    // Rows are refreshed for positions 1 through size inclusive, so position 0 is
                    // never notified. For example, a list of 4 notifies 1, 2, 3 and 4, and an
                    // empty list notifies nothing.
                    pairedGamePadsFragment.getProfileAdapter().selectAll(false);
                    ProfileListAdapter profileAdapter = pairedGamePadsFragment.getProfileAdapter();
                    int size = profileAdapter.getCurrentList().size();
                    if (1 <= size) {
                        int i = 1;
                        while (true) {
                            profileAdapter.notifyItemChanged(i);
                            if (i == size) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    ((ImageView) pairedGamePadsFragment.getHeaderBinding().selectionIcon).setVisibility(View.GONE);
                    ((TextView) pairedGamePadsFragment.getHeaderBinding().selectionTitle).setText(String.valueOf(pairedGamePadsFragment.requireContext().getString(R.string.profile_reset)));
                    return;
                }
                pairedGamePadsFragment.getProfileAdapter().selectAll(true);
                ProfileListAdapter profileAdapter2 = pairedGamePadsFragment.getProfileAdapter();
                int size2 = profileAdapter2.getCurrentList().size();
                if (1 <= size2) {
                    int i10 = 1;
                    while (true) {
                        profileAdapter2.notifyItemChanged(i10);
                        if (i10 == size2) {
                            break;
                        } else {
                            i10++;
                        }
                    }
                }
                TextView textView = (TextView) pairedGamePadsFragment.getHeaderBinding().selectionTitle;
                ProfileListAdapter profileAdapter3 = pairedGamePadsFragment.getProfileAdapter();
                int size3 = pairedGamePadsFragment.getProfileAdapter().getCurrentList().size();
                int selectedCount = 0;
                // The count starts at index 1, so the first entry never counts. For example, a
                // size of 4 with states [true, true, false, true] counts 2, and the title reads
                // "2" followed by the selected_item string.
                for (int i11 = 1; i11 < size3; i11++) {
                    if ((Boolean) profileAdapter3.selectedStates.get(i11)) {
                        selectedCount++;
                    }
                }
                textView.setText(selectedCount + " " + pairedGamePadsFragment.requireContext().getString(R.string.selected_item));
                ((ImageView) pairedGamePadsFragment.getHeaderBinding().selectionIcon).setVisibility(View.VISIBLE);
                return;
            default:
                // Asks for confirmation before removing the selected profiles
                PairedGamePadsFragment pairedGamePadsFragment2 = this.fragment;
                ProfileListAdapter profileAdapter4 = pairedGamePadsFragment2.getProfileAdapter();
                int stateCount = profileAdapter4.selectedStates.size();
                int count = 0;
                // Here the bound is selectedStates.size() rather than the adapter list size, again
                // skipping index 0.
                for (int i12 = 1; i12 < stateCount; i12++) {
                    if ((Boolean) profileAdapter4.selectedStates.get(i12)) {
                        count++;
                    }
                }
                // isSpinnerReady is set before the dialog shows. The OK and Cancel buttons, a
                // cancel and the back key each clear it, so a second tap while the dialog is open
                // does nothing.
                if (count > 0 && !pairedGamePadsFragment2.isSpinnerReady) {
                    pairedGamePadsFragment2.isSpinnerReady = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(pairedGamePadsFragment2.requireContext());
                    builder.setTitle(R.string.profile_reset);
                    builder.setMessage(R.string.profile_reset_message);
                    builder.setPositiveButton(R.string.ok, new ResetConfirmClickListener(pairedGamePadsFragment2, 0));
                    builder.setNegativeButton(R.string.cancel, new ResetConfirmClickListener(pairedGamePadsFragment2, 1));
                    Dialog dialog = builder.create();
                    // These listeners cover dismissal without a button press, so the guard is
                    // released on every way out of the dialog.
                    dialog.setOnCancelListener(new DialogCancelListener(0, pairedGamePadsFragment2));
                    dialog.setOnKeyListener(new DialogBackKeyListener(pairedGamePadsFragment2));
                    dialog.show();
                } else if (!pairedGamePadsFragment2.isSpinnerReady) {
                    Toast.makeText(pairedGamePadsFragment2.requireContext(), pairedGamePadsFragment2.requireContext().getString(R.string.profile_select_delete_item), 0).show();
                    pairedGamePadsFragment2.isSpinnerReady = false;
                }
                return;
        }
    }
}
