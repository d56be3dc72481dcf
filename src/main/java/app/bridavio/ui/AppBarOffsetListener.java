/*
 * Cross-fades two credits headers as the app bar collapses: the toolbar header's alpha follows the
 * collapsed fraction and the expanded header gets the rest, so the two always sum to 1.
 */
package app.bridavio.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.FragmentCreditsBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentCreditsBinding binding;

    public AppBarOffsetListener(FragmentCreditsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: a range of 200 and a verticalOffset of -50 give a fraction of 0.25, so the
        // toolbar alpha is 0.25 and the collapsing header is 0.75. At -200 they are 1 and 0.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Fraction of the app bar that is collapsed
        float fraction = (float) Math.abs((double) verticalOffset) / totalScrollRange;
        FragmentCreditsBinding binding = this.binding;
        ((ConstraintLayout) binding.clHeaderToolBar).setAlpha(fraction);
        ((ConstraintLayout) binding.clHeaderCollapsingAppBar).setAlpha(1.0f - fraction);
    }
}
