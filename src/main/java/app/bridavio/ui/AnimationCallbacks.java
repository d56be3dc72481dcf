/*
 * One listener class serves several animations, and each callback switches on kind to run the
 * behavior fixed at construction. Kind 0 leaves the launch screen for MainActivity on end or
 * cancel. Kind 1 passes the final animated value to its c_2 target on end. Kind 2 resets state on
 * its RecyclerViewFields target and redraws on end. Other kinds make the animated view visible at
 * start, and callbacks a kind does not use return at once.
 */
package app.bridavio.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.game.honeyplayplus.main.ui.LaunchActivity;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import h.c_2;
import kotlin.jvm.internal.Intrinsics;
import q1.RecyclerViewFields;
import q1.p_2;

/**
 * kind picks both the behavior and the type target must have: 0 a LaunchActivity, 1 a c_2 driven
 * by a ValueAnimator, 2 a RecyclerViewFields, any other value an ObjectAnimator. A mismatched pair fails
 * with ClassCastException at the first callback that casts.
 */
public final class AnimationCallbacks implements Animator.AnimatorListener {
    /**
     * Set once in the constructor and read by every callback, so one instance keeps one behavior
     * for its whole life.
     */
    public final int kind;
    /**
     * Stored untyped and cast only inside the callback that needs it, so a wrong type is not
     * caught when the listener is built.
     */
    public final Object target;

    public AnimationCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private  void noopAnimatorStep1(Animator animation) { }

    private  void noopAnimatorStep2(Animator animation) { }

    private  void noopAnimatorStep3(Animator animation) { }

    private  void noopAnimatorStep4(Animator animation) { }

    private  void noopAnimatorStep5(Animator animation) { }

    private  void noopAnimatorStep6(Animator animation) { }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Kind 0 does the same hand-off on cancel as on end, so MainActivity opens whether the
        // launch animation finishes or is interrupted.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                LaunchActivity activity = (LaunchActivity) this.target;
                int i = LaunchActivity.DEFAULT_STATE;
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(335544320);
                activity.startActivity(intent);
                // Finishing after startActivity drops the launch activity from the back stack, so
                // Back from MainActivity does not return to it.
                activity.finish();
                return;
            case 1:
            case 2:
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                LaunchActivity activity = (LaunchActivity) this.target;
                int i = LaunchActivity.DEFAULT_STATE;
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(335544320);
                activity.startActivity(intent);
                activity.finish();
                return;
            // The animation must be a ValueAnimator whose animated value is a Float, or the casts
            // throw; read at end, it is the value the animation stopped on.
            case 1:
                ((c_2) this.target).a((Float) ((ValueAnimator) animation).getAnimatedValue());
                return;
            case 2:
                // Clears D0 and sets E0 and F0 to false before the redraw below, so the invalidate
                // draws with the reset state.
                RecyclerViewFields recyclerView = (RecyclerViewFields) this.target;
                recyclerView.D0 = null;
                recyclerView.E0 = false;
                recyclerView.F0 = false;
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                // Only a p_2 item animator has its p reset to 0; any other animator, or none, is
                // left alone because instanceof is false for null.
                if (itemAnimator instanceof p_2) {
                    ((p_2) itemAnimator).p = 0;
                }
                recyclerView.invalidate();
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        // No kind acts on repeat; kinds other than 1 and 2 only reject a null animation.
        switch (this.kind) {
            case 1:
            case 2:
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
            case 2:
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The stored target must itself be an ObjectAnimator; its animated object is made
                // visible only when it is a View, and a null or non-View object is skipped.
                Object target = ((ObjectAnimator) this.target).getTarget();
                View v = target instanceof View ? (View) target : null;
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
