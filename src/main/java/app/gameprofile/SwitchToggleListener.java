/*
 * Click listener that turns one click on a profile button row into a RemapPadStickIntent for the
 * adapter's view model. The type chosen at construction decides the behaviour. Types 0 to 2 first
 * flip the horizontal, vertical or rotation switch. Other types leave the switches alone and
 * report their current states. Every branch logs the key index on debug builds, then sends
 * keyIndex twice, changedKeyIndex and all three switch states. Two constructors take the adapter
 * and holder in swapped order and fill the same fields.
 */
package app.gameprofile;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.databinding.ProfileButtonBinding;
import app.model2.ProfileItem;
import app.rensatra.RemapPadStickIntent;

public final class SwitchToggleListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 4 take the default branch.
     */
    public final int type;
    public final ProfileItem item;
    public final ProfileButtonViewHolder holder;
    /**
     * The adapter whose viewModel receives every intent built here.
     */
    public final ProfileButtonAdapter host;

    public SwitchToggleListener(ProfileItem profileItem, ProfileButtonAdapter profileButtonAdapter, ProfileButtonViewHolder profileButtonViewHolder, int type) {
        this.type = type;
        this.item = profileItem;
        this.host = profileButtonAdapter;
        this.holder = profileButtonViewHolder;
    }

    /**
     * keyIndex and changedKeyIndex are read from the ProfileItem captured at construction. A
     * holder rebound to a different item therefore needs a new listener to send that item's
     * indices.
     */
    public final void onClick(View view) {
        int i = this.type;
        ProfileButtonViewHolder holder = this.holder;
        ProfileButtonAdapter adapter = this.host;
        ProfileItem profile = this.item;
        switch (i) {
            // Cases 0 to 2 flip the horizontal, vertical or rotation switch first. The intent reads isChecked
            // afterwards, so it carries the new state.
            case 0:
                String message = "switch inverse horizontal: " + profile.keyIndex;
                // Logging runs only when Build.TYPE is eng or userdebug. A null type or a user
                // build skips it, and the tag is always HPP:ProfileItemListAdapter.
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("ProfileItemListAdapter"), message);
                }
                ProfileButtonBinding binding = holder.binding;
                SwitchCompat switchCompat = binding.inverseHorizontalSwitch;
                // setChecked changes only the widget. The view model learns of the change solely
                // through the intent on the next line.
                switchCompat.setChecked(!switchCompat.isChecked());
                // The arguments are keyIndex twice, changedKeyIndex, then the horizontal, vertical
                // and rotation states, in the same fixed order in every branch.
                adapter.viewModel.handleIntent(new RemapPadStickIntent(profile.keyIndex, profile.keyIndex, profile.changedKeyIndex, binding.inverseHorizontalSwitch.isChecked(), binding.inverseVerticalSwitch.isChecked(), binding.inverseRotationSwitch.isChecked()));
                return;
            case 1:
                String message2 = "switch inverse horizontal: " + profile.keyIndex;
                String buildType2 = Build.TYPE;
                if (buildType2 != null && (buildType2.equals("eng") || buildType2.equals("userdebug"))) {
                    Log.d("HPP:".concat("ProfileItemListAdapter"), message2);
                }
                ProfileButtonBinding binding2 = holder.binding;
                // Only the vertical switch is toggled here; the horizontal and rotation states are
                // sent exactly as they currently stand.
                binding2.inverseVerticalSwitch.setChecked(!binding2.inverseVerticalSwitch.isChecked());
                adapter.viewModel.handleIntent(new RemapPadStickIntent(profile.keyIndex, profile.keyIndex, profile.changedKeyIndex, binding2.inverseHorizontalSwitch.isChecked(), binding2.inverseVerticalSwitch.isChecked(), binding2.inverseRotationSwitch.isChecked()));
                return;
            case 2:
                String message3 = "switch inverse horizontal: " + profile.keyIndex;
                String buildType3 = Build.TYPE;
                if (buildType3 != null && (buildType3.equals("eng") || buildType3.equals("userdebug"))) {
                    Log.d("HPP:".concat("ProfileItemListAdapter"), message3);
                }
                ProfileButtonBinding binding3 = holder.binding;
                // Only the rotation switch is flipped here; the other two states are passed
                // through unchanged.
                binding3.inverseRotationSwitch.setChecked(!binding3.inverseRotationSwitch.isChecked());
                adapter.viewModel.handleIntent(new RemapPadStickIntent(profile.keyIndex, profile.keyIndex, profile.changedKeyIndex, binding3.inverseHorizontalSwitch.isChecked(), binding3.inverseVerticalSwitch.isChecked(), binding3.inverseRotationSwitch.isChecked()));
                return;
            // No switch is toggled in this branch, so whatever the three switches show at click
            // time is what gets sent.
            case 3:
                String message4 = "switch inverse Vertical: " + profile.keyIndex;
                String buildType4 = Build.TYPE;
                if (buildType4 != null && (buildType4.equals("eng") || buildType4.equals("userdebug"))) {
                    Log.d("HPP:".concat("ProfileItemListAdapter"), message4);
                }
                ProfileButtonBinding binding4 = holder.binding;
                adapter.viewModel.handleIntent(new RemapPadStickIntent(profile.keyIndex, profile.keyIndex, profile.changedKeyIndex, binding4.inverseHorizontalSwitch.isChecked(), binding4.inverseVerticalSwitch.isChecked(), binding4.inverseRotationSwitch.isChecked()));
                return;
            // Behaves like type 3: it sends the current switch states unchanged, and only the log
            // wording differs.
            case 4:
                String message5 = "switch inverse Rotation: " + profile.keyIndex;
                String buildType5 = Build.TYPE;
                if (buildType5 != null && (buildType5.equals("eng") || buildType5.equals("userdebug"))) {
                    Log.d("HPP:".concat("ProfileItemListAdapter"), message5);
                }
                ProfileButtonBinding binding5 = holder.binding;
                adapter.viewModel.handleIntent(new RemapPadStickIntent(profile.keyIndex, profile.keyIndex, profile.changedKeyIndex, binding5.inverseHorizontalSwitch.isChecked(), binding5.inverseVerticalSwitch.isChecked(), binding5.inverseRotationSwitch.isChecked()));
                return;
            // Any other type, negatives included, also sends the current states without toggling
            // and uses its own log wording.
            default:
                String message6 = "switch inverse Horizontal: " + profile.keyIndex;
                String buildType6 = Build.TYPE;
                if (buildType6 != null && (buildType6.equals("eng") || buildType6.equals("userdebug"))) {
                    Log.d("HPP:".concat("ProfileItemListAdapter"), message6);
                }
                ProfileButtonBinding binding6 = holder.binding;
                adapter.viewModel.handleIntent(new RemapPadStickIntent(profile.keyIndex, profile.keyIndex, profile.changedKeyIndex, binding6.inverseHorizontalSwitch.isChecked(), binding6.inverseVerticalSwitch.isChecked(), binding6.inverseRotationSwitch.isChecked()));
                return;
        }
    }

    /**
     * This constructor takes the holder before the adapter. It assigns the same four fields, so
     * either order gives an identical listener.
     */
    public SwitchToggleListener(ProfileItem profileItem, ProfileButtonViewHolder profileButtonViewHolder, ProfileButtonAdapter profileButtonAdapter, int type) {
        this.type = type;
        this.item = profileItem;
        this.holder = profileButtonViewHolder;
        this.host = profileButtonAdapter;
    }
}
