/*
 * Holds one inflated profile row. It copies the views that onBindViewHolder uses for icon, name,
 * mapped key, spinner, row taps and the inversion panel into fields. It also keeps the whole
 * binding for the switches, layouts and titles that are reached through it. All fields are final
 * and set once, so each rebind of a recycled holder reuses the same views.
 */
package app.gameprofile;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ProfileButtonBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileButtonViewHolder extends RecyclerView.ViewHolder {
    public final ProfileButtonBinding binding;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView selectedKeyView;
    public final AppCompatSpinner keySpinner;
    public final ConstraintLayout rowLayout;
    public final ConstraintLayout switchLayout;

    public ProfileButtonViewHolder(ProfileButtonBinding profileButtonBinding) {
        // The binding's root becomes the itemView that RecyclerView lays out and recycles.
        super(profileButtonBinding.root);
        this.binding = profileButtonBinding;
        this.iconView = profileButtonBinding.iconView;
        this.titleView = profileButtonBinding.titleView;
        this.selectedKeyView = profileButtonBinding.selectedKeyView;
        this.keySpinner = profileButtonBinding.keySpinner;
        this.rowLayout = profileButtonBinding.rowLayout;
        this.switchLayout = profileButtonBinding.switchLayout;
    }
}
