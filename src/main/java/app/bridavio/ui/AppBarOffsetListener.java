package app.bridavio.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AppBarBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.immersive.c_2;

public final class AppBarOffsetListener implements c_2 {
    public final AppBarBinding binding;

    public AppBarOffsetListener(AppBarBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed. For
        // example, -150 of 300 gives 0.5, leaving both layouts half transparent.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Fraction of the app bar that is collapsed
        float fraction = (float) Math.abs((double) verticalOffset) / totalScrollRange;
        AppBarBinding binding = this.binding;
        ((ConstraintLayout) binding.collapsedLayout).setAlpha(fraction);
        ((ConstraintLayout) binding.expandedLayout).setAlpha(1.0f - fraction);
    }
}
