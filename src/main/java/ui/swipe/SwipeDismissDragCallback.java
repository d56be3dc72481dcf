package ui.swipe;

import android.view.View;
import android.view.ViewParent;


import java.util.WeakHashMap;

import app.view.drag.WindowUtils;

import app.view.traversal.k0;

public final class SwipeDismissDragCallback extends WindowUtils {

    /**
     * -1 means no pointer holds the view. It is set on capture and cleared on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture. Every distance, clamp range and dismiss target is measured from it.
     */
    public int startLeft;
    public final SwipeDismissBehavior swipeDismissBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeDismissBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior sdb = swipeDismissBehavior;
            // The flag on the behavior is set only for the length of the disallow request and is
            // cleared right after it.
            sdb.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            sdb.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float viewWidth = (float) child.getWidth();
        SwipeDismissBehavior sdb = swipeDismissBehavior;
        // Alpha is 1 up to the first distance, 0 past the second, and linear between them. E.g.
        // width 200, e 0.1 and f 0.6 give 20 and 120, so a drag of 70 gives alpha 0.5.
        float startAlphaSwipeDistance = viewWidth * sdb.e;
        float endAlphaSwipeDistance = ((float) child.getWidth()) * sdb.f;
        int distance = Math.abs(left - this.startLeft);
        if (((float) distance) <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (((float) distance) >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((((float) distance) - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean isPositioning = false;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        SwipeDismissBehavior sdb = swipeDismissBehavior;
        boolean shouldDismiss;
        // Any horizontal velocity decides on its own, however short the drag. A d of 2 dismisses
        // in either direction, 0 only toward the end side (right in LTR), 1 only toward the start
        // side, and other values never.
        if (xvel != 0.0f) {
            WeakHashMap tags = k0.a;
            int layoutDirection = child.getLayoutDirection();
            boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
            int sd = sdb.d;
            if (sd == 2) {
                shouldDismiss = true;
            } else if (sd == 0) {
                shouldDismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (sd == 1) {
                shouldDismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                shouldDismiss = false;
            }
        } else {
            // With no velocity, the view is dismissed once it has moved at least half its width,
            // e.g. 150 px for a 300 px view.
            int distance = child.getLeft() - this.startLeft;
            int startOffset = Math.round(((float) child.getWidth()) * 0.5f);
            shouldDismiss = Math.abs(distance) >= startOffset;
        }
        if (shouldDismiss) {
            // Fly off towards the release velocity, or towards the side the view was dragged to
            if (xvel < 0.0f || child.getLeft() < this.startLeft) {
                targetLeft = this.startLeft - childWidth;
            } else {
                targetLeft = this.startLeft + childWidth;
            }
            isPositioning = true;
        } else {
            targetLeft = this.startLeft;
        }
        // When the settle call returns true, a3.a_2 is posted to the next animation frame.
        // isPositioning is true only for a dismiss.
        if (sdb.a.o(targetLeft, child.getTop())) {
            a3.a_2 dismiss = new a3.a_2(swipeDismissBehavior, child, isPositioning);
            WeakHashMap tags = k0.a;
            child.postOnAnimation(dismiss);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot take over a view that another pointer already holds.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && swipeDismissBehavior.t(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        WeakHashMap tags = k0.a;
        int layoutDirection = child.getLayoutDirection();
        boolean isRtl = layoutDirection == 1;
        SwipeDismissBehavior sdb = swipeDismissBehavior;
        int sd = sdb.d;
        // The allowed range is one width to one side of startLeft, or to both sides when d is
        // neither 0 nor 1. E.g. LTR with d 0, startLeft 0 and width 300 allows 0..300.
        int min = 0;
        int max = 0;
        if (sd == 0) {
            if (isRtl) {
                min = this.startLeft - child.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = this.startLeft + child.getWidth();
            }
        } else if (sd != 1) {
            min = this.startLeft - child.getWidth();
            max = this.startLeft + child.getWidth();
        } else if (isRtl) {
            min = this.startLeft;
            max = this.startLeft + child.getWidth();
        } else {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Vertical movement is locked.
        return child.getTop();
    }
}
