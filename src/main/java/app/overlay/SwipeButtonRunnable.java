/*
 * Runnable acting on a SwipeButtonView by kind: 0 highlights and focuses it with a debug log, 1
 * refreshes its fullscreen state, coordinates and touch areas, and every other kind forces
 * fullscreen using the view's saved rotation.
 */
package app.overlay;

import overlay2.SwipeButtonView;

public final class SwipeButtonRunnable implements Runnable {
    public final SwipeButtonView swipeButton;
    public final int kind;

    public SwipeButtonRunnable(SwipeButtonView swipeButton, int kind) {
        this.kind = kind;
        this.swipeButton = swipeButton;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                SwipeButtonView btn = this.swipeButton;
                btn.setHighlighted(true);
                btn.requestFocus();
                String buildType = android.os.Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    android.util.Log.d("HPP:" + "OverlayManager", "OverlaySwipeButtonView focus requested");
                }
                break;
            case 1:
                // These calls run in this order, with invalidate last so the redraw uses the
                // refreshed coordinates and touch areas.
                this.swipeButton.ensureFullscreen();
                this.swipeButton.updateGlobalCoordinates();
                this.swipeButton.updateTouchAreas();
                this.swipeButton.invalidate();
                break;
            case 2:
                // Kind 2 and the default branch do the same thing.
                this.swipeButton.forceFullscreen(this.swipeButton.savedRotation);
                break;
            default:
                this.swipeButton.forceFullscreen(this.swipeButton.savedRotation);
                break;
        }
    }
}
