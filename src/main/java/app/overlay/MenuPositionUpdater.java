/*
 * Runnable that repositions one overlay menu window. run() asks OverlayManager.applyRatioPosition
 * to place the view from the stored x and y, then syncs the anchor of an OverlayMenuView from the
 * new layout params. If anything in that path throws, it logs the error and centres the view on
 * the display's full size instead, again syncing the anchor afterwards. All inputs are captured in
 * the constructor, so the runnable can be posted and run later.
 */
package app.overlay;

import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;
import overlay2.OverlayMenuView;

public final class MenuPositionUpdater implements Runnable {
    public final String menuName;
    public final OverlayManager manager;
    public final WindowManager windowManager;
    public final View view;
    public final WindowManager.LayoutParams layoutParams;
    public final float x;
    public final float y;
    public final Display display;

    public MenuPositionUpdater(String str, OverlayManager overlayManager, WindowManager windowManager, View view, WindowManager.LayoutParams layoutParams, float x, float y, Display display) {
        this.menuName = str;
        this.manager = overlayManager;
        this.windowManager = windowManager;
        this.view = view;
        this.layoutParams = layoutParams;
        this.x = x;
        this.y = y;
        this.display = display;
    }

    @Override
    public final void run() {
        String menuName = this.menuName;
        OverlayManager manager = this.manager;
        WindowManager windowManager = this.windowManager;
        View view = this.view;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        float x = this.x;
        float y = this.y;
        OverlayMenuView menuView = null;
        try {
            String message = "\uba54\ub274 \uc704\uce58 \uc5c5\ub370\uc774\ud2b8 (\ud68c\uc804): ".concat(menuName);
            Intrinsics.checkNotNullParameter(message, "msg");
            String buildType = Build.TYPE;
            // Debug logging happens only on eng and userdebug builds; release builds skip it.
            if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                Log.d("HPP:".concat("OverlayManager"), message);
            }
            manager.applyRatioPosition(windowManager, view, layoutParams, x, y);
            OverlayMenuView movedMenu;
            // Only an OverlayMenuView gets its anchor re-read from layoutParams; other view types
            // end after the reposition.
            if (view instanceof OverlayMenuView) {
                movedMenu = (OverlayMenuView) view;
            } else {
                movedMenu = null;
            }
            if (movedMenu != null) {
                movedMenu.syncAnchorFromLayoutParams();
                return;
            }
        } catch (Exception exception) {
            String message = "\uba54\ub274 \uc704\uce58 \uc5c5\ub370\uc774\ud2b8 \uc2e4\ud328: ".concat(menuName);
            Intrinsics.checkNotNullParameter(message, "msg");
            Log.e("HPP:".concat("OverlayManager"), message, exception);
            // Fall back to centering the menu on the screen
            Point point = new Point();
            // getRealSize gives the full display size. With 1080x2400 and a 400x600 view, the menu
            // lands at x=340, y=900, and integer division drops the half pixel when a difference
            // is odd.
            this.display.getRealSize(point);
            layoutParams.x = (point.x - view.getWidth()) / 2;
            layoutParams.y = (point.y - view.getHeight()) / 2;
            windowManager.updateViewLayout(view, layoutParams);
            if (view instanceof OverlayMenuView) {
                menuView = (OverlayMenuView) view;
            }
            if (menuView != null) {
                menuView.syncAnchorFromLayoutParams();
            }
        }
    }
}
