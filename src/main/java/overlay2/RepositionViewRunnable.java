package overlay2;

import android.view.WindowManager;

/**
 * Moves the view so that its center lands on (targetX, targetY).
 */
public final class RepositionViewRunnable implements Runnable {
    public final OverlayButton view;
    public final int targetX;
    public final int targetY;
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;

    public RepositionViewRunnable(OverlayButton view, int targetX, int targetY, WindowManager.LayoutParams layoutParams, WindowManager windowManager) {
        this.view = view;
        this.targetX = targetX;
        this.targetY = targetY;
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
    }

    @Override
    public final void run() {
        int width;
        WindowManager windowManager = this.windowManager;
        int originalParamX;
        // Size falls back from measured to laid-out to imageSize, so centering works before the
        // first layout.
        if (this.view.getMeasuredWidth() > 0) {
            width = this.view.getMeasuredWidth();
        } else {

            // originalParamX holds a scratch height or width here before it holds the final x.
            originalParamX = this.view.getWidth();
            width = originalParamX > 0 ? originalParamX : this.view.imageSize;
        }
        int measuredHeight;
        if (this.view.getMeasuredHeight() > 0) {
            measuredHeight = this.view.getMeasuredHeight();
        } else {
            originalParamX = this.view.getHeight();
            measuredHeight = originalParamX > 0 ? originalParamX : this.view.imageSize;
        }
        // E.g. targetX 500 and width 100 give x 450.
        originalParamX = this.targetX - width / 2;
        int originalParamY = this.targetY - measuredHeight / 2;

        WindowManager.LayoutParams params = layoutParams;

        // Skips the window update when the position is unchanged.
        if (params.x != originalParamX || params.y != originalParamY) {
            params.x = originalParamX;
            params.y = originalParamY;
            try {
                windowManager.updateViewLayout(this.view, params);
            } catch (Exception e) {

            }
        }

        this.view.invalidate();
    }
}
