/*
 * One game row's view holder, built from a ChangeableGameItemBinding, that keeps the row's icon,
 * app name, profile name and profile spinner views in final fields so binding code can reach them
 * directly.
 */
package app.gameprofile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.widget.SelectedItemWidthSpinner;

import databinding.ChangeableGameItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a game row with a profile selector spinner.
 */
public final class ChangeableGameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView appNameView;
    public final TextView profileNameView;
    public final SelectedItemWidthSpinner profileSpinner;
    public final ChangeableGameItemBinding binding;

    public ChangeableGameViewHolder(ChangeableGameItemBinding  binding) {
        // The binding root, cast to ConstraintLayout, becomes the holder's itemView, so the root
        // must be a ConstraintLayout or construction fails with a ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding         = binding;
        this.iconView        = (ImageView) binding.iconView;
        this.appNameView     = (TextView) binding.appNameView;
        this.profileNameView = (TextView) binding.profileNameView;
        this.profileSpinner  = (SelectedItemWidthSpinner) binding.profileSpinner;
    }
}
