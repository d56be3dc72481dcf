package app.ui.immersive;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.core2.OverlayContainer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes an animator's target view from the container's frame once the animation ends. The other
 * callbacks only check that their argument is not null.
 */
public final class ViewRemovingAnimatorListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;
    public final OverlayContainer container;

    public ViewRemovingAnimatorListener(ObjectAnimator objectAnimator, OverlayContainer overlayContainer) {
        this.animator = objectAnimator;
        this.container = overlayContainer;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // On Android, onAnimationEnd also follows onAnimationCancel, so a cancelled animation
        // removes the view as well.
        Object target = this.animator.getTarget();
        // A null target or one that is not a View is ignored; the frame is assumed to be a
        // FrameLayout.
        View view = target instanceof View ? (View) target : null;
        if (view != null) {
            ((FrameLayout) container.frame).removeView(view);
        }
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
