/*
 * Click listener that forwards a tap to another view in a profile button row, chosen by type.
 * Calling performClick on the target lets that view's own click handling do the work.
 */
package app.gameprofile;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final ProfileButtonViewHolder holder;

    public ClickDispatcher(ProfileButtonViewHolder profileButtonViewHolder, int type) {
        this.type = type;
        this.holder = profileButtonViewHolder;
    }

    public final void onClick(View view) {
        int i = this.type;
        ProfileButtonViewHolder holder = this.holder;
        // Types 0, 1 and 2 go to the horizontal, vertical and rotation layouts. Any other value,
        // negatives included, clicks the key spinner.
        switch (i) {
            case 0:
                holder.binding.inverseHorizontalLayout.performClick();
                return;
            case 1:
                holder.binding.inverseVerticalLayout.performClick();
                return;
            case 2:
                holder.binding.inverseRotationLayout.performClick();
                return;
            default:
                holder.keySpinner.performClick();
                return;
        }
    }
}
