/*
 * Mirrors each ViewPager2 page selection onto the app bar's page indicator, if there is one.
 */
package ui.appbar;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

import widget.PageIndicator;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final BasicViewPagerAppBarView appBarView;

    public ViewPagerPageChangeListener(BasicViewPagerAppBarView appBarView) { this.appBarView = appBarView; }

    @Override
    public final void onPageSelected(int position) {
        BasicViewPagerAppBarView appBarView;
        PageIndicator indicator;
        // Selections made while the delete animation runs are dropped, not replayed later, and a
        // view without an indicator ignores them.
        if (!this.appBarView.isDeleteAnimatorRunning && (indicator = (appBarView = this.appBarView).getIndicator()) != null) {
            indicator.setSelectedPosition(position);
        }
    }
}
