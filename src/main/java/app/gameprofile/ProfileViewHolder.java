/*
 * Wraps a ProfileItemBinding and copies its profile icon, check icon, name text and check
 * container into fields, so the adapter can reach them directly when binding. The helper views are
 * stored alongside for other code to use.
 */
package app.gameprofile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gameprofile.binding.ProfileItemBinding;
import app.work.ProfileItemViews;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final ProfileItemBinding binding;
    public final ProfileItemViews helper;
    public final ImageView profileIcon;
    public final ImageView checkIcon;
    public final TextView nameText;
    public final ConstraintLayout checkContainer;

    public ProfileViewHolder(ProfileItemBinding profileItemBinding, ProfileItemViews helper) {
        // The binding's root layout becomes this holder's itemView, so it must be the same view
        // that the adapter configures as the row.
        super((ConstraintLayout) profileItemBinding.root);
        this.binding = profileItemBinding;
        this.helper = helper;
        this.profileIcon = (ImageView) profileItemBinding.profileIcon;
        this.checkIcon = (ImageView) profileItemBinding.checkIcon;
        this.nameText = (TextView) profileItemBinding.nameText;
        this.checkContainer = (ConstraintLayout) profileItemBinding.checkContainer;
    }
}
