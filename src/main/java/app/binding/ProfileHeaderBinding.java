/*
 * Wraps an already-inflated profile header row and keeps its selection icon and title, each found
 * once by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout layout_profile_header (the title row above the profile slots). */
public final class ProfileHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView selectionIcon;
    public final TextView selectionTitle;

    /**
     * Public, unlike the other bindings, because LayoutBinding builds it from a child view; root
     * must be a LinearLayout or the cast throws.
     */
    public ProfileHeaderBinding(View root) {
        this.root = (LinearLayout) root;
        this.selectionIcon = root.findViewById(R.id.iv_selection_icon);
        this.selectionTitle = root.findViewById(R.id.tv_selection_title);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
