/*
 * Serves as the control listener for an insets animation driven by the behavior. onReady stores
 * the controller in behavior.T and clears S. It then pins the insets: top N, bottom O, and the
 * navigation bar size on at most one side. onFinished clears T, S and X. A cancel is handed to
 * behavior.M().
 */
package app.ui.immersive;

import android.graphics.Insets;
import android.provider.Settings;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

import app.widget.NavigationGestureHelper;

public final class ImmersiveInsetsControlListener implements WindowInsetsAnimationControlListener {
    public final SeslImmersiveScrollBehavior behavior;

    public ImmersiveInsetsControlListener(SeslImmersiveScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onCancelled(WindowInsetsAnimationController windowInsetsAnimationController) {
        behavior.M();
    }

    @Override
    public final void onFinished(WindowInsetsAnimationController windowInsetsAnimationController) {
        behavior.T = null;
        behavior.S = null;
        behavior.X = false;
    }

    @Override
    public final void onReady(WindowInsetsAnimationController windowInsetsAnimationController, int i) {
        // If behavior.H is null, the controller is neither stored nor used.
        if (behavior.H != null) {
            behavior.S = null;
            behavior.T = windowInsetsAnimationController;
            int gestureLeftInset = 0;
            int gestureRightInset;
            if (NavigationGestureHelper.isGestureNavigation(behavior.G)) {
                Insets navigationBarInsets = behavior.W.getInsets(WindowInsets.Type.navigationBars());
                gestureRightInset = NavigationGestureHelper.getNavigationBarSize(behavior.G);
                // Keep the navigation bar size only on the side that matches the active edge area setting
                int activeEdgeArea = Settings.System.getInt(behavior.G.getContentResolver(), "active_edge_area", 1);
                // Example: a bar size of 48 with navigationBarInsets.left = 48 and a setting of 0
                // gives left 48, right 0. navigationBarInsets.right = 48 with a setting of 1 gives
                // right 48. Any other combination gives 0 on both sides.
                if (gestureRightInset == navigationBarInsets.left && activeEdgeArea == 0) {
                    gestureLeftInset = gestureRightInset;
                    gestureRightInset = 0;
                } else if (gestureRightInset != navigationBarInsets.right || activeEdgeArea != 1) {
                    gestureRightInset = 0;
                }
            } else {
                gestureRightInset = 0;
            }
            // The float values N and O are truncated to ints. Alpha and fraction are both 1.0, so
            // the insets are applied fully and at once.
            behavior.T.setInsetsAndAlpha(
                    Insets.of(gestureLeftInset, (int) behavior.N, gestureRightInset, (int) behavior.O), 1.0f, 1.0f);
        }
    }
}
