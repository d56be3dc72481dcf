/*
 * Holds the views of one category-change screen, all passed into the constructor already found.
 * getRoot hands the CoordinatorLayout to the fragment as its content, and the other fields give
 * direct typed access with no lookups or casts.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Views of fragment_category_change, looked up by CategoryChangeFragment.
 */
public final class CategoryChangeBinding implements ViewBinding {
    /**
     * Root of the layout, the view a fragment returns from onCreateView; every other field is a
     * view inside it.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final ConstraintLayout clNoAppsUnclassified;
    public final ConstraintLayout clSearch;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final RecyclerView rvPackageList;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final TextView tvDescription;
    public final View weightBottom;
    public final View weightTop;

    /**
     * Does no lookup and no null check. The caller must pass views found in one inflated layout,
     * in exactly this order, since several parameters share a type and a swap would compile.
     */
    public CategoryChangeBinding(CoordinatorLayout root, AppBarLayout appBar, ConstraintLayout clNoAppsUnclassified,
            ConstraintLayout clSearch, CollapsingToolbarLayout collapsingAppBar, RecyclerView rvPackageList,
            SearchView searchView, Toolbar toolbar, TextView tvDescription, View weightBottom, View weightTop) {
        this.root = root;
        this.appBar = appBar;
        this.clNoAppsUnclassified = clNoAppsUnclassified;
        this.clSearch = clSearch;
        this.collapsingAppBar = collapsingAppBar;
        this.rvPackageList = rvPackageList;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.weightBottom = weightBottom;
        this.weightTop = weightTop;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
