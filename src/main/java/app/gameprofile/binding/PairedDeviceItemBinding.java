/*
 * Holds the views of one paired-gamepad row. The constructor stores what it is given, and getRoot
 * returns the outer layout.
 */
package app.gameprofile.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_paired_game_pad (one paired gamepad). */
public final class PairedDeviceItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final AppCompatImageView nextIcon;
    /**
     * A plain View, so any view type serves as the divider.
     */
    public final View listDivider;
    public final TextView name;

    /**
     * No view is checked; a null passed here stays null until a caller uses that field.
     */
    public PairedDeviceItemBinding(ConstraintLayout root, ImageView icon, AppCompatImageView nextIcon,
            View listDivider, TextView name) {
        this.root = root;
        this.icon = icon;
        this.nextIcon = nextIcon;
        this.listDivider = listDivider;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
