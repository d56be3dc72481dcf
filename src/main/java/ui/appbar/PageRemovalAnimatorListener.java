/*
 * Removes a pager page once an animation finishes: onAnimationEnd asks the app bar view to move on
 * from the stored position and remove it, then drops that position's indicator, while the other
 * callbacks only null-check the animator.
 */
package ui.appbar;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

import kotlin.jvm.internal.Intrinsics;

public final class PageRemovalAnimatorListener implements Animator.AnimatorListener {

    public final BasicViewPagerAppBarView appBarView;
    public final ViewPager2 viewPager;
    public final int position;

    public PageRemovalAnimatorListener(BasicViewPagerAppBarView appBarView, ViewPager2 viewPager, int position) {
        this.appBarView = appBarView;
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Standard Android animators also call onAnimationEnd after a cancel, so the removal runs
        // then too; the stored position must still be valid at that time.
        this.appBarView.moveNextAndRemove(this.viewPager, this.position);
        this.appBarView.removeIndicator(this.position);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
