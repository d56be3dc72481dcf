/*
 * Inflates the profile-editor layout and finds its views once. inflate is the only way to get an
 * instance: it builds the view tree, optionally adds it to the parent, then the private
 * constructor looks up each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout fragment_edit_profile (the profile editor). */
public final class FragmentEditProfileBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final Toolbar toolbar;
    public final ConstraintLayout clHeader;
    public final ImageView ivProfileIcon;
    public final TextView tvProfileName;
    public final RecyclerView rvEditButtons;

    /**
     * Private, so every binding comes from inflate and its root is always a freshly inflated
     * layout.
     */
    private FragmentEditProfileBinding(CoordinatorLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, and no check follows, so a
        // missing view shows up only when the field is used.
        this.appBar = root.findViewById(R.id.app_bar);
        this.collapsingAppBar = root.findViewById(R.id.collapsing_app_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.clHeader = root.findViewById(R.id.cl_header);
        this.ivProfileIcon = root.findViewById(R.id.iv_profile_icon);
        this.tvProfileName = root.findViewById(R.id.tv_profile_name);
        this.rvEditButtons = root.findViewById(R.id.rv_edit_buttons);
    }

    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent to build layout params. The root
        // view comes back instead of the parent, and the cast below relies on that.
        View view = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            // With attachToParent true, the parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        // The layout's root element must be a CoordinatorLayout, or this throws
        // ClassCastException.
        return new FragmentEditProfileBinding((CoordinatorLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
