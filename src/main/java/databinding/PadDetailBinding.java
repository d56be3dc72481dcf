/*
 * Keeps the views of one gamepad's detail screen, all passed in already found. The constructor
 * stores some of them under names that differ from its parameters.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding of layout fragment_pad_detail (one gamepad's games and their profiles). */
public final class PadDetailBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final ConstraintLayout header;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final RecyclerView gameListLayout;
    public final Toolbar toolbar;
    public final TextView tvGameListTitle;
    public final TextView tvPadName;
    public final TextView emptyView;
    public final View selectAllCategoryTabs;

    /**
     * The parameter rv becomes gameListLayout and tvTextNotInstalled becomes emptyView, so callers
     * pass views by position, not by field name.
     */
    public PadDetailBinding(CoordinatorLayout root, AppBarLayout appBar, ConstraintLayout header,
            CollapsingToolbarLayout collapsingAppBar, RecyclerView rv, Toolbar toolbar,
            TextView tvGameListTitle, TextView tvPadName, TextView tvTextNotInstalled) {
        this.root = root;
        this.appBar = appBar;
        this.header = header;
        this.collapsingAppBar = collapsingAppBar;
        // Holds the list of games, one row per game as the layout lays them out.
        this.gameListLayout = rv;
        this.toolbar = toolbar;
        this.tvGameListTitle = tvGameListTitle;
        this.tvPadName = tvPadName;
        this.emptyView = tvTextNotInstalled;
        this.selectAllCategoryTabs = tvGameListTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
