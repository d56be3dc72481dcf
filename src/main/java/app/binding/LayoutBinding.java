/*
 * Inflates the paired-gamepad screen and resolves every view the fragment uses by id once, in the
 * constructor, into public final fields. The profile header row is wrapped in a nested
 * ProfileHeaderBinding built from the included view. inflate is the only way to get an instance,
 * since the constructor is private, and getRoot returns the CoordinatorLayout at the top.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout fragment_paired_game_pads (paired gamepads and profile slots). */
public final class LayoutBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final RecyclerView deviceRecyclerView;
    public final AppCompatSpinner spinner;
    public final TextView labelText;
    public final LinearLayout spinnerRow;
    public final FrameLayout listContainer;
    public final RecyclerView profileRecyclerView;
    public final ImageView resetButton;
    public final LinearLayout bottomBar;
    public final TextView removeButton;
    public final ProfileHeaderBinding header;

    /**
     * Each findViewById searches the whole tree under root; an id missing from the layout leaves
     * its field null.
     */
    private LayoutBinding(CoordinatorLayout root) {
        this.root = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.collapsingAppBar = root.findViewById(R.id.collapsing_app_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.scrollView = root.findViewById(R.id.sv_paired_game_pads);
        this.contentLayout = root.findViewById(R.id.ll_content);
        this.deviceRecyclerView = root.findViewById(R.id.rv_paired_devices);
        this.spinner = root.findViewById(R.id.sp_preferred_controller);
        this.labelText = root.findViewById(R.id.tv_preferred_controller);
        this.spinnerRow = root.findViewById(R.id.ll_preferred_controller);
        this.listContainer = root.findViewById(R.id.fl_profile_list);
        this.profileRecyclerView = root.findViewById(R.id.rv_profiles);
        this.resetButton = root.findViewById(R.id.iv_profile_reset);
        this.bottomBar = root.findViewById(R.id.ll_bottom_bar);
        this.removeButton = root.findViewById(R.id.tv_remove);
        // The view with id profile_header must exist and be a LinearLayout, since
        // ProfileHeaderBinding casts it.
        this.header = new ProfileHeaderBinding(root.findViewById(R.id.profile_header));
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params of the parent's type for the root,
        // while false defers attaching. The view is added below only when asked, so parent must be
        // non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_paired_game_pads, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new LayoutBinding((CoordinatorLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
