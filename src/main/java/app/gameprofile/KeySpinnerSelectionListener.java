/*
 * Switches a game to the profile chosen in its spinner. Entries keyed "empty_slot_" and the
 * profile the game already uses are ignored. Otherwise it sends a ToGOSIntent through the owning
 * adapter's view model and records the chosen id under the game's package in the adapter's
 * selectedProfiles map. It then stores the id on the shared AppInfo and rewrites the profile name
 * shown in the row's view holder.
 */
package app.gameprofile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.widget.SelectedItemWidthSpinner;

import app.model2.AppInfo;
import app.rensatra.ToGOSIntent;
import app.model.ProfileEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.List;

public final class KeySpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final List items;
    public final AppInfo profile;
    public final ProfileChangeableGameListAdapter owner;
    public final ChangeableGameViewHolder titleHolder;
    public final SelectedItemWidthSpinner spinner;

    public KeySpinnerSelectionListener(List list, AppInfo appInfo, ProfileChangeableGameListAdapter profileChangeableGameListAdapter, ChangeableGameViewHolder changeableGameViewHolder, SelectedItemWidthSpinner selectedItemWidthSpinner) {
        this.items = list;
        this.profile = appInfo;
        this.owner = profileChangeableGameListAdapter;
        this.titleHolder = changeableGameViewHolder;
        this.spinner = selectedItemWidthSpinner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        AppInfo appInfo = this.profile;
        String packageName = appInfo.packageName;
        List list = this.items;
        if (!StringsKt.startsWith(((ProfileEntry) list.get(i)).key, "empty_slot_", false)) {
            String gamePackage = packageName;
            // The id is written back to the AppInfo below, so reselecting the same entry later, or
            // the spinner reporting its current selection again, does nothing.
            if (((ProfileEntry) list.get(i)).id != appInfo.profileId) {
                String profileName = ((ProfileEntry) list.get(i)).key;
                ProfileChangeableGameListAdapter profileChangeableGameListAdapter = this.owner;
                // The profile name in the intent comes from the adapter's resolveProfileName for
                // the package, not from the selected entry's key.
                profileChangeableGameListAdapter.viewModel.handleIntent(new ToGOSIntent(profileChangeableGameListAdapter.resolveProfileName(gamePackage), ((ProfileEntry) list.get(i)).id, gamePackage));
                // The id is stored as a string, so the map that ProfileListUpdater assigns must
                // accept put.
                profileChangeableGameListAdapter.selectedProfiles.put(gamePackage, String.valueOf(((ProfileEntry) list.get(i)).id));
                appInfo.profileId = ((ProfileEntry) list.get(i)).id;
                ChangeableGameViewHolder changeableGameViewHolder = this.titleHolder;
                TextView textView = changeableGameViewHolder.profileNameView;
                // Id 0 is shown as the localized default profile name; any other id shows the
                // entry's key as it stands.
                if (((ProfileEntry) list.get(i)).id == 0) {
                    profileName = this.spinner.getContext().getString(R.string.default_profile);
                } else if (StringsKt.startsWith(profileName, "empty_slot_", false)) {
                    // strip the "empty_slot_" prefix to get the slot number
                    String substring = profileName.substring(11);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    Integer slotNumber = StringsKt.toIntOrNull(substring);
                    if (slotNumber != null && new IntRange(0, 5).contains((int) slotNumber)) {
                        profileName = this.spinner.getContext().getString(R.string.empty) + slotNumber;
                    }
                }
                textView.setText(profileName);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
