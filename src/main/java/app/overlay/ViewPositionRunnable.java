/*
 * Runnable that places an attached OverlayMenuView: it measures the view if needed, lets the
 * manager position it from the pivot ratios, stores the window manager and params on the view,
 * records the menu's centre once, starts the rotation monitor and then sets its alpha. It does
 * nothing when the view has no parent.
 */
package app.overlay;

import android.view.View;
import android.view.WindowManager;

import overlay2.OverlayMenuView;

public final class ViewPositionRunnable implements Runnable {
    public final OverlayMenuView view;
    public final OverlayManager overlayManager;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final float pivotX;
    public final float pivotY;
    public final boolean animate;

    public ViewPositionRunnable(OverlayMenuView view, OverlayManager overlayManager,
                                WindowManager windowManager, WindowManager.LayoutParams layoutParams,
                                float pivotX, float pivotY, boolean animate) {
        this.view = view;
        this.overlayManager = overlayManager;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.animate = animate;
    }

    @Override
    public void run() {
        OverlayMenuView v = this.view;
        if (v.getParent() == null) return;

        // An unmeasured view is measured with UNSPECIFIED specs so it takes its natural size
        // before it is positioned.
        if (v.getMeasuredWidth() <= 0 || v.getMeasuredHeight() <= 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(widthSpec, heightSpec);
        }

        OverlayManager om = this.overlayManager;
        WindowManager wm = this.windowManager;
        WindowManager.LayoutParams wlp = this.layoutParams;
        om.applyRatioPosition(wm, v, wlp, this.pivotX, this.pivotY);

        v.windowManager = wm;
        v.layoutParams = wlp;

        // remember the horizontal center of the menu the first time it is placed
        if (v.anchorCenterX == null) {
            // Falls back to getAnchorSize when the view still has no measured width; e.g. width
            // 300 at x 100 gives 250, and integer division makes width 301 give 250 too.
            int width = v.getMeasuredWidth() > 0 ? v.getMeasuredWidth() : v.getAnchorSize();
            int x = wlp.x;
            v.anchorCenterX = width / 2 + x;
        }
        om.startRotationMonitor();

        // With animate true the view is left at alpha 0; otherwise it fades to full opacity over
        // 150 ms.
        if (this.animate) {
            v.setAlpha(0.0f);
            return;
        }
        v.animate().alpha(1.0f).setDuration(150L).start();
    }
}
