/*
 * Holds the views of one profile-slot row. The constructor stores the views unchanged, and getRoot
 * returns the outer layout every time.
 */
package app.gameprofile.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_profile (one profile slot). */
public final class ProfileItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The layout that contains the check mark, kept separate from the icon view beside it.
     */
    public final ConstraintLayout checkContainer;
    public final ImageView profileIcon;
    public final ImageView checkIcon;
    public final View listDivider;
    public final TextView nameText;

    /**
     * Every view is stored exactly as passed, null included.
     */
    public ProfileItemBinding(ConstraintLayout root, ConstraintLayout checkContainer, ImageView profileIcon,
            ImageView checkIcon, View listDivider, TextView nameText) {
        this.root = root;
        this.checkContainer = checkContainer;
        this.profileIcon = profileIcon;
        this.checkIcon = checkIcon;
        this.listDivider = listDivider;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
