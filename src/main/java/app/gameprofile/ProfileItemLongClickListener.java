/*
 * A long press marks the profile for removal, shows its check icon, and passes the updated marks
 * to the view model before switching remove mode on.
 */
package app.gameprofile;

import android.view.View;
import android.widget.ImageView;

import app.model2.MappedProfile;
import app.rensatra.SetRemoveProfileView;
import app.reflection.Logger;

/** Long-press listener that enters remove mode. */
public final class ProfileItemLongClickListener implements View.OnLongClickListener {
    public final MappedProfile profile;
    public final ProfileListAdapter adapter;
    public final ProfileViewHolder holder;

    public ProfileItemLongClickListener(
            MappedProfile profile, ProfileListAdapter adapter, ProfileViewHolder holder
    ) {
        this.profile = profile;
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        Logger.debug("ProfileListAdapter", "onLongClick: profile: " + profile.name + " target to remove.");
        // The mark is set to true unconditionally, with no profile id or empty-slot filter as in
        // the click path. The index is the profile id, so selectedStates must be long enough for
        // it.
        adapter.selectedStates.set(profile.id, Boolean.TRUE);

        ImageView checkIcon = holder.checkIcon;
        checkIcon.setVisibility(View.VISIBLE);
        Logger.debug("ProfileListAdapter", ": " + profile.id + " ");
        adapter.showCheckIcon(checkIcon, (Boolean) adapter.selectedStates.get(profile.id));

        adapter.viewModel.onSelectionsChanged(adapter.selectedStates);
        adapter.viewModel.handleIntent(new SetRemoveProfileView(true));
        // Returning true consumes the long press, so no separate click is delivered for the same
        // gesture.
        return true;
    }
}
