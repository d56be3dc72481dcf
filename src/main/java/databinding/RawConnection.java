/*
 * Keeps the thirteen views of the GPU settings screen, each passed in already found and stored
 * once. getRoot hands the CoordinatorLayout to the fragment, and the fields let the screen read
 * and change the switch, progress bar, button and texts directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binding of fragment_gpu_settings (GpuSettingsFragment), one field per view id.
 */
public final class RawConnection implements ViewBinding {
    /**
     * Every field is final and set only in the constructor. A newly inflated layout needs a new
     * binding, and an old one still points to its old views.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final Button buttonUpdateGpuControlPanel;
    public final ConstraintLayout clGpuSettingsEnable;
    public final ConstraintLayout clUpdate;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final ProgressBar progressUpdate;
    /**
     * A SwitchCompat, so its checked state and listener are set through this field, not through a
     * generic View.
     */
    public final SwitchCompat swGpuSettingsEnable;
    public final Toolbar toolbar;
    public final TextView tvGpuSettingsDescription;
    public final TextView tvGpuSettingsEnable;
    /**
     * The only AppCompatTextView here; the other texts are plain TextView, so it can use the
     * AppCompat text features.
     */
    public final AppCompatTextView tvOpenGameBoosterGameSettings;
    public final TextView tvUpdate;

    /**
     * Takes the views in one fixed order with no null checks. Several parameters share the
     * TextView and ConstraintLayout types, so swapping two of them compiles but wires the wrong
     * views.
     */
    public RawConnection(CoordinatorLayout root, AppBarLayout appBar, Button buttonUpdateGpuControlPanel,
            ConstraintLayout clGpuSettingsEnable, ConstraintLayout clUpdate, CollapsingToolbarLayout collapsingAppBar,
            ProgressBar progressUpdate, SwitchCompat swGpuSettingsEnable, Toolbar toolbar,
            TextView tvGpuSettingsDescription, TextView tvGpuSettingsEnable,
            AppCompatTextView tvOpenGameBoosterGameSettings, TextView tvUpdate) {
        this.root = root;
        this.appBar = appBar;
        this.buttonUpdateGpuControlPanel = buttonUpdateGpuControlPanel;
        this.clGpuSettingsEnable = clGpuSettingsEnable;
        this.clUpdate = clUpdate;
        this.collapsingAppBar = collapsingAppBar;
        this.progressUpdate = progressUpdate;
        this.swGpuSettingsEnable = swGpuSettingsEnable;
        this.toolbar = toolbar;
        this.tvGpuSettingsDescription = tvGpuSettingsDescription;
        this.tvGpuSettingsEnable = tvGpuSettingsEnable;
        this.tvOpenGameBoosterGameSettings = tvOpenGameBoosterGameSettings;
        this.tvUpdate = tvUpdate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
