/*
 * Handles taps on a profile row in one of two modes. In remove mode it flips the profile's mark in
 * the adapter's selectedStates, shows or hides the check icon, and passes the whole mark list to
 * the view model. Outside remove mode it asks the view model to open the edit page for the
 * profile. The row position comes from a shared IntRef, so it is read when the tap happens, not
 * when the listener is created.
 */
package app.gameprofile;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import app.model2.MappedProfile;
import app.rensatra.GoEditProfilePage;
import app.rensatra.PairedGamePadsViewModel;
import app.rensatra.SetRemoveProfileView;
import app.work.ProfileItemViews;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref;

/** Click listener for profile items: toggles removal marks in remove mode, otherwise opens the profile. */
public final class ProfileItemClickListener implements View.OnClickListener {
    public final MappedProfile profile;
    public final ProfileListAdapter adapter;
    public final ProfileViewHolder holder;
    /**
     * A mutable box whose element is read on each click to tell whether this is the adapter's last
     * row.
     */
    public final Ref.IntRef position;

    public ProfileItemClickListener(
            MappedProfile profile, ProfileListAdapter adapter,
            ProfileViewHolder holder, Ref.IntRef position
    ) {
        this.profile  = profile;
        this.adapter  = adapter;
        this.holder   = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PairedGamePadsViewModel vm = adapter.viewModel;
        ProfileItemViews helper = holder.helper;
        ImageView checkIcon     = holder.checkIcon;

        if (profile.isRemoving) {
            int profileId    = profile.id;
            String profileName = profile.name;

            // Profile 0 and the six empty-slot entries can never be marked, so taps on them in
            // remove mode do nothing.
            if (profileId != 0
                    && !CollectionsKt.listOf(new String[]{
                            "empty_slot_0", "empty_slot_1", "empty_slot_2",
                            "empty_slot_3", "empty_slot_4", "empty_slot_5"
                    }).contains(profileName)) {
                // selectedStates is indexed by profile id, not by row position, so it must have
                // more entries than the largest id and hold no null at that index, or unboxing
                // fails.
                boolean selected = (Boolean) adapter.selectedStates.get(profileId);
                if (!selected) {
                    logDebug("onClick: profile: " + profileName + " target to remove.");
                    checkIcon.setVisibility(View.VISIBLE);
                    List selectedList = adapter.selectedStates;
                    selectedList.set(profileId, !((Boolean) adapter.selectedStates.get(profileId)).booleanValue());
                    adapter.showCheckIcon(checkIcon, (Boolean) adapter.selectedStates.get(profileId));

                    // On the adapter's last row the helper's select icon follows the same mark as
                    // the row's own check icon.
                    if (adapter.getItemCount() - 1 == position.element) {
                        ((ImageView) helper.selectIcon).setVisibility(View.VISIBLE);
                        adapter.showCheckIcon((ImageView) helper.selectIcon,
                                true);
                    }
                    // Both branches send the full mark list and then keep remove mode switched on,
                    // even when the last mark is cleared.
                    vm.onSelectionsChanged(adapter.selectedStates);
                    vm.handleIntent(new SetRemoveProfileView(true));
                } else {
                    checkIcon.setVisibility(View.GONE);
                    List selectedList = adapter.selectedStates;
                    selectedList.set(profileId, !((Boolean) adapter.selectedStates.get(profileId)).booleanValue());
                    if (adapter.getItemCount() - 1 == position.element)
                        ((ImageView) helper.selectIcon).setVisibility(View.GONE);
                    vm.onSelectionsChanged(adapter.selectedStates);
                    vm.handleIntent(new SetRemoveProfileView(true));
                }
            }
        } else {
            logDebug("onClick: profile: " + profile.name);
            // Outside remove mode, tapping any profile, including id 0, opens its edit page.
            vm.handleIntent(new GoEditProfilePage(profile.id, profile.name));
        }
    }

    /**
     * Logs under the "ProfileListAdapter" tag, and only on "eng" or "userdebug" builds.
     */
    private static final void logDebug(String message) {
        String tag = "HPP:".concat("ProfileListAdapter");
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d(tag, message);
        }
    }
}
