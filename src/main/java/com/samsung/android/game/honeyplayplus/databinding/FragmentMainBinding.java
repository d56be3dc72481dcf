/*
 * Inflates the main menu layout and looks up its toolbar, menu rows, GPU download controls and the
 * nested CPU and GPU row once, in the private constructor. Unlike the launch and main bindings, it
 * checks nothing, so a missing id leaves its field null. Callers get an instance only through
 * inflate, which attaches the root to the parent itself when asked.
 */
package com.samsung.android.game.honeyplayplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout fragment_main (the main menu). */
public final class FragmentMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingAppBar;
    public final Toolbar toolbar;
    public final TextView descriptionText;
    public final LinearLayout llGamepadRemapping;
    public final LinearLayout llCategoryChange;
    public final LinearLayout llGamepadTouchRemapping;
    public final LinearLayout llIntroFastForward;
    public final LinearLayout llAimAssist;
    public final LinearLayout llGpuSettings;
    public final LinearLayout gpuSettingsMenu;
    public final Button downloadButton;
    public final ProgressBar downloadProgress;
    public final LinearLayout llCpuAndGpuSettings;
    public final CpuGpuMenuBinding cpuGpuMenu;

    /** The views of the CPU & GPU settings row (ll_cpu_and_gpu_settings). */
    public static final class CpuGpuMenuBinding {
        public final TextView title;
        public final TextView summary;
        public final LinearLayout container;
        public final TextView description;
        public final Button button;
        public final ImageView icon;

        /**
         * Searches only inside the given row, so ids that also occur elsewhere in the layout
         * resolve to this row's views.
         */
        CpuGpuMenuBinding(View row) {
            this.title = row.findViewById(R.id.cpu_gpu_title);
            this.summary = row.findViewById(R.id.cpu_gpu_summary);
            this.container = row.findViewById(R.id.cpu_gpu_container);
            this.description = row.findViewById(R.id.cpu_gpu_description);
            this.button = row.findViewById(R.id.cpu_gpu_button);
            this.icon = row.findViewById(R.id.cpu_gpu_icon);
        }
    }

    /**
     * Every lookup searches from the root. The nested row binding comes last because it needs
     * llCpuAndGpuSettings to be set first.
     */
    private FragmentMainBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.findViewById(R.id.app_bar);
        this.collapsingAppBar = rootView.findViewById(R.id.collapsing_app_bar);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.descriptionText = rootView.findViewById(R.id.description_text);
        this.llGamepadRemapping = rootView.findViewById(R.id.ll_gamepad_remapping);
        this.llCategoryChange = rootView.findViewById(R.id.ll_category_change);
        this.llGamepadTouchRemapping = rootView.findViewById(R.id.ll_gamepad_touch_remapping);
        this.llIntroFastForward = rootView.findViewById(R.id.ll_intro_fast_forward);
        this.llAimAssist = rootView.findViewById(R.id.ll_aim_assist);
        this.llGpuSettings = rootView.findViewById(R.id.ll_gpu_settings);
        this.gpuSettingsMenu = rootView.findViewById(R.id.gpu_settings_menu);
        this.downloadButton = rootView.findViewById(R.id.download_button);
        this.downloadProgress = rootView.findViewById(R.id.download_progress);
        this.llCpuAndGpuSettings = rootView.findViewById(R.id.ll_cpu_and_gpu_settings);
        this.cpuGpuMenu = new CpuGpuMenuBinding(llCpuAndGpuSettings);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take the parent's layout params, and
        // the attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // With attachToParent true, the parent must not be null.
            parent.addView(root);
        }
        // The cast needs the layout's root to be a CoordinatorLayout.
        return new FragmentMainBinding((CoordinatorLayout) root);
    }
}
