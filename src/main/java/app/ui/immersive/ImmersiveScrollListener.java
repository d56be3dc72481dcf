/*
 * Drives a scroll from a ValueAnimator. On each frame it scrolls behavior.L by the change since
 * the previous value, which is kept in behavior.b0. It calls behavior.w with the layout, the app
 * bar and the new value, then stores that value. The caller's deltas array receives each frame's
 * step.
 */
package app.ui.immersive;

import android.animation.ValueAnimator;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

public final class ImmersiveScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeslImmersiveScrollBehavior behavior;
    public final int[] deltas;
    public final CoordinatorLayout layout;
    public final AppBarLayout appBar;

    public ImmersiveScrollListener(SeslImmersiveScrollBehavior behavior, int[] deltas,
            CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.deltas = deltas;
        this.layout = coordinatorLayout;
        this.appBar = appBarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The frame is skipped without updating b0, so the next frame's step also covers the one
        // that was missed.
        if (behavior.L == null) {
            Log.e("SeslImmersiveScrollBehavior", "mTargetView is null");
            return;
        }
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        int[] deltas = this.deltas;
        // Example: b0 = 100 and a value of 80 give a delta of 20, and scrollBy(0, -20) scrolls up
        // by 20 pixels.
        deltas[0] = behavior.b0 - intValue;
        behavior.L.scrollBy(0, -deltas[0]);
        behavior.w(layout, appBar, intValue);
        // This must come last so that the next frame's delta is measured from this frame's value.
        behavior.b0 = intValue;
    }
}
