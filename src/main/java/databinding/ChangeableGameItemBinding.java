/*
 * Keeps the views of one game row: the icon, the app and profile names, and the spinner for
 * picking that game's profile. All of them are passed in already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.widget.SelectedItemWidthSpinner;

/** View binding of layout list_item_profile_changeable_game (one game with its profile spinner). */
public final class ChangeableGameItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final View divider;
    public final SelectedItemWidthSpinner profileSpinner;
    public final TextView appNameView;
    public final TextView profileNameView;

    /**
     * Several parameters share the TextView type, so passing them in the wrong order compiles but
     * binds the wrong views.
     */
    public ChangeableGameItemBinding(ConstraintLayout root, ImageView iconView, View divider,
            SelectedItemWidthSpinner profileSpinner, TextView appNameView, TextView profileNameView) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
        this.profileSpinner = profileSpinner;
        this.appNameView = appNameView;
        this.profileNameView = profileNameView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
