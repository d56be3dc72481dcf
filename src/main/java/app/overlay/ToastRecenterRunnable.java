/*
 * Runnable that moves an attached overlay toast to the horizontal centre of the real display, a
 * fixed distance above its bottom edge, and pushes the new position to the window manager. It does
 * nothing while the toast is detached, has no size yet, lacks window layout params or already sits
 * at the target.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;
import overlay2.OverlayToastView;

public final class ToastRecenterRunnable implements Runnable {
    public final OverlayToastView toastView;
    public final OverlayManager overlayManager;
    public final float offsetDp;

    public ToastRecenterRunnable(OverlayToastView toastView, OverlayManager overlayManager, float offsetDp) {
        this.toastView = toastView;
        this.overlayManager = overlayManager;
        this.offsetDp = offsetDp;
    }

    @Override
    public void run() {
        android.view.View toast = this.toastView;
        if (toast.getParent() == null) return;

        // Takes the larger of laid-out and measured size, clamped at 0, so a toast that is
        // measured but not yet laid out can still be placed.
        int w = toast.getWidth();
        int measuredW = toast.getMeasuredWidth();
        if (w < measuredW) w = measuredW;
        if (w < 0) w = 0;

        int h = toast.getHeight();
        int measuredH = toast.getMeasuredHeight();
        if (h < measuredH) h = measuredH;
        if (h < 0) h = 0;
        if (w <= 0 || h <= 0) return;

        OverlayManager om = this.overlayManager;
        android.graphics.Point realSize = om.getRealDisplaySize();
        int displayWidth = realSize.x;
        int displayHeight = realSize.y;

        // The offset is offsetDp times 100, truncated; e.g. 0.5 gives 50.
        int bottomBottomYOffset = (int) (this.offsetDp * 100f);
        // Example: a display 1080 wide and a toast 400 wide give x = 340, and a toast at least as
        // wide as the display goes to x = 0; with height 2400, toast height 120 and offset 50, y =
        // 2230.
        int x = (w >= displayWidth) ? 0 : (displayWidth - w) / 2;
        int y = displayHeight - h - bottomBottomYOffset;

        Object params = toast.getLayoutParams();
        if (!(params instanceof android.view.WindowManager.LayoutParams)) {
            params = null;
        }
        android.view.WindowManager.LayoutParams wlp = (android.view.WindowManager.LayoutParams) params;
        if (wlp == null) return;
        // Skipping an unchanged position avoids a redundant updateViewLayout.
        if (wlp.x == x && wlp.y == y) return;

        wlp.x = x;
        wlp.y = y;

        try {
            om.windowManager.updateViewLayout(toast, wlp);
            String msg = "Overlay toast recentered: x=" + x + ", y=" + y
                    + " (w=" + w + ", h=" + h + ", screen=" + displayWidth + "x" + displayHeight + ")";
            Intrinsics.checkNotNullParameter(msg, "msg");
            String buildType = android.os.Build.TYPE;
            if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                android.util.Log.d("HPP:" + "OverlayManager", msg);
            }
        } catch (Exception e) {
            // wlp already holds the new x and y even when the update fails.
            String msg = "Overlay toast recenter failed";
            android.util.Log.e("HPP:" + "OverlayManager", msg, e);
        }
    }
}
