/*
 * Lays out a CoordinatorLayout child normally and then reapplies a vertical offset held in a
 * ViewOffsetHelper, so the offset survives each re-layout. An offset stored in pendingOffset
 * before the helper can use it is applied once, at the next layout.
 */
package app.ui.immersive;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        // The helper is created on the first layout and stays bound to that first view.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View helperView = viewOffsetHelper.view;
        // The position right after layout becomes the baseline, so applyOffsets measures the
        // offset from the freshly laid-out spot.
        viewOffsetHelper.layoutTop = helperView.getTop();
        viewOffsetHelper.layoutLeft = helperView.getLeft();
        this.offsetHelper.applyOffsets();
        // A nonzero pending offset is applied once and then cleared, so the next layout does not
        // apply it again.
        int offset = this.pendingOffset;
        if (offset != 0) {
            this.offsetHelper.setTargetOffset(offset);
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Returns 0 until the first layout has created the helper.
     */
    public final int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.targetOffset;
        }
        return 0;
    }

    /**
     * Subclasses can override this to place the child differently before the offset is applied.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }

    /**
     * The int argument is ignored.
     */
    public ViewOffsetBehavior(int i) {}
}
