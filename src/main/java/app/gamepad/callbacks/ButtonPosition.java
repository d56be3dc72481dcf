/*
 * Each row owns one listener. onItemSelected turns the position into a key number, compares it
 * with the row item's changedKeyIndex, sends the matching remap intent to the adapter's view
 * model, and then records the new key on the item. Because the item is updated in place, a later
 * selection of the same position sends nothing.
 */
package app.gamepad.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.gameprofile.ProfileButtonAdapter;
import app.gameprofile.ProfileButtonViewHolder;
import app.model2.ProfileItem;
import app.rensatra.RemapPadKeyIntent;
import app.rensatra.RemapPadStickIntent;

/**
 * The key spinner of a profile row (kind 1): position p stands for button p + 1 on a button row
 * and for the direction pad or a stick (11 + p) on a stick row. Picking another key than the
 * current mapping sends the remap to the editor's view model; the selection the row is bound
 * with sends nothing.
 */
public final class ButtonPosition implements AdapterView.OnItemSelectedListener {
    public final ProfileItem item;
    public final ProfileButtonViewHolder holder;
    public final ProfileButtonAdapter adapter;
    public final int kind;

    public ButtonPosition(ProfileItem item, ProfileButtonViewHolder holder, ProfileButtonAdapter adapter, int kind) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ProfileItem item = this.item;
        // For example, position 2 is key 3 on a button row and key 13 on a stick row.
        int toKey = item.isAdditionalOption ? 11 + position : position + 1;
        // A match means the spinner shows the key already mapped, as it does when the row is first
        // bound, so no intent is sent.
        if (toKey == item.changedKeyIndex) {
            return;
        }
        if (item.isAdditionalOption) {
            // A stick remap passes the row's own key index as both source arguments and reads the
            // three switches at the moment of selection, not when the row was bound.
            this.adapter.viewModel.handleIntent(new RemapPadStickIntent(item.keyIndex, item.keyIndex, toKey,
                    this.holder.binding.inverseHorizontalSwitch.isChecked(),
                    this.holder.binding.inverseVerticalSwitch.isChecked(),
                    this.holder.binding.inverseRotationSwitch.isChecked()));
        } else {
            // A button remap passes the previous mapping as the second argument, before
            // changedKeyIndex is overwritten.
            this.adapter.viewModel.handleIntent(new RemapPadKeyIntent(item.keyIndex, item.changedKeyIndex, toKey));
        }
        // Set only after the intent has gone out, so the comparison above filters out the next
        // identical selection.
        item.changedKeyIndex = toKey;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
