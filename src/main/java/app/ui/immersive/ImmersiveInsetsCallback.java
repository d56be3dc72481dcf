/*
 * Reacts to the end of a window-insets animation. It re-reads the root window insets from the
 * behavior's view I, stores them in behavior.W and dispatches them back to that view. It does this
 * only when the view exists and behavior.D.P is false. During the animation, insets pass through
 * untouched.
 */
package app.ui.immersive;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

import java.util.List;

public final class ImmersiveInsetsCallback extends WindowInsetsAnimation.Callback {
    public final SeslImmersiveScrollBehavior behavior;

    public ImmersiveInsetsCallback(SeslImmersiveScrollBehavior behavior) {
        // Child views still get these animation callbacks.
        super(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.behavior = behavior;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        super.onEnd(windowInsetsAnimation);
        View anchorView = behavior.I;
        // With no view, or with D.P set, the end of the animation leaves W and the view as they
        // were.
        if (anchorView != null && !behavior.D.P) {
            behavior.W = anchorView.getRootWindowInsets();
            WindowInsets rootWindowInsets = behavior.W;
            if (rootWindowInsets != null) {
                behavior.I.dispatchApplyWindowInsets(rootWindowInsets);
            }
        }
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        // Returning the input unchanged means the running animation does not alter the insets that
        // children receive.
        return windowInsets;
    }
}
