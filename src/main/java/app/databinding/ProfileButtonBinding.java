/*
 * Holds the views of one profile row, so adapter and listener code reach them by field instead of
 * by lookup. The constructor only stores the views it is given. Nothing here inflates, finds or
 * checks them. getRoot hands back the outer layout. ButtonPosition reads the three inverse
 * switches through a holder's binding when it sends a stick remap, so these fields must belong to
 * the row that listener was made for.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_profile_button (one button or stick of a profile). */
public final class ProfileButtonBinding implements ViewBinding {
    /**
     * The outer layout of the row, and the only view getRoot ever returns.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout switchLayout;
    public final ConstraintLayout rowLayout;
    public final ConstraintLayout inverseHorizontalLayout;
    public final ConstraintLayout inverseRotationLayout;
    public final ConstraintLayout inverseVerticalLayout;
    public final AppCompatImageView iconView;
    /**
     * The key spinner whose positions ButtonPosition turns into key numbers: position p is button
     * p + 1 on a button row and 11 + p on a stick row.
     */
    public final AppCompatSpinner keySpinner;
    /**
     * ButtonPosition reads the three inverse switches but never sets them. Their checked states go
     * into a stick remap in the order horizontal, vertical, rotation.
     */
    public final SwitchCompat inverseHorizontalSwitch;
    public final SwitchCompat inverseRotationSwitch;
    public final SwitchCompat inverseVerticalSwitch;
    public final TextView titleView;
    public final TextView selectedKeyView;
    public final TextView inverseHorizontalTitle;
    public final TextView inverseRotationTitle;
    public final TextView inverseVerticalTitle;

    /**
     * Every view is stored exactly as passed, null included. A missing view only shows up when
     * some caller first uses that field.
     */
    public ProfileButtonBinding(ConstraintLayout root, ConstraintLayout switchLayout, ConstraintLayout rowLayout,
            ConstraintLayout inverseHorizontalLayout, ConstraintLayout inverseRotationLayout,
            ConstraintLayout inverseVerticalLayout, AppCompatImageView iconView, AppCompatSpinner keySpinner,
            SwitchCompat inverseHorizontalSwitch, SwitchCompat inverseRotationSwitch,
            SwitchCompat inverseVerticalSwitch, TextView titleView, TextView selectedKeyView,
            TextView inverseHorizontalTitle, TextView inverseRotationTitle, TextView inverseVerticalTitle) {
        this.root = root;
        this.switchLayout = switchLayout;
        this.rowLayout = rowLayout;
        this.inverseHorizontalLayout = inverseHorizontalLayout;
        this.inverseRotationLayout = inverseRotationLayout;
        this.inverseVerticalLayout = inverseVerticalLayout;
        this.iconView = iconView;
        this.keySpinner = keySpinner;
        this.inverseHorizontalSwitch = inverseHorizontalSwitch;
        this.inverseRotationSwitch = inverseRotationSwitch;
        this.inverseVerticalSwitch = inverseVerticalSwitch;
        this.titleView = titleView;
        this.selectedKeyView = selectedKeyView;
        this.inverseHorizontalTitle = inverseHorizontalTitle;
        this.inverseRotationTitle = inverseRotationTitle;
        this.inverseVerticalTitle = inverseVerticalTitle;
    }

    /**
     * Returns the same root object on every call, so any code holding the row by its root holds
     * this binding's views.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
