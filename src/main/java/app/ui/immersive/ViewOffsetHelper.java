package app.ui.immersive;

import android.view.View;

/**
 * Shifts a view so that its top sits targetOffset pixels from the recorded layoutTop and its left
 * edge returns to layoutLeft.
 */
public final class ViewOffsetHelper {
    public int layoutTop;
    public int layoutLeft;
    public int targetOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = targetOffset;
        View view = this.view;
        int top = view.getTop();
        int savedTop = layoutTop;
        // Example: layoutTop 10, current top 15 and target 20 give a move of 20 - 5 = 15, which
        // puts the top at 25 = 10 + 20.
        view.offsetTopAndBottom(i - (top - savedTop));
        view.offsetLeftAndRight(-(view.getLeft() - layoutLeft));
    }

    /**
     * Returns false and leaves the view alone when the target is unchanged.
     */
    public final boolean setTargetOffset(int i) {
        if (targetOffset != i) {
            targetOffset = i;
            applyOffsets();
            return true;
        }
        return false;
    }
}
