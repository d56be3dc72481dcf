/*
 * Re-centers the profile settings overlay window, with a mode chosen when the runnable is posted.
 * Mode 0 runs after the view is added: it measures only if no size is known yet, then centers the
 * window. Any other mode runs after the content changes: it always remeasures, centers the window
 * and logs the resulting size. Both modes do nothing once the view has no parent, and both log a
 * failed window update instead of throwing.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import overlay2.OverlayProfileSettingsView;

public final class PostLayoutRunnable implements Runnable {
    /**
     * 0 selects the post-add layout; any other value selects the content-change sync.
     */
    public final int mode;
    public final OverlayProfileSettingsView $view;
    public final OverlayManager this$0;

    public PostLayoutRunnable(OverlayProfileSettingsView overlayProfileSettingsView, OverlayManager overlayManager, int mode) {
        this.mode = mode;
        this.$view = overlayProfileSettingsView;
        this.this$0 = overlayManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // getParent returns null when the view is not attached to a window, so there is
                // nothing to update.
                if (this.$view.getParent() != null) {
                    if (this.$view.getMeasuredWidth() <= 0 || this.$view.getMeasuredHeight() <= 0) {
                        // Both specs are UNSPECIFIED with size 0, letting the view report its
                        // natural size; this is done only when either measured dimension is still
                        // 0 or less.
                        this.$view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    }
                    ViewGroup.LayoutParams layoutParams = this.$view.getLayoutParams();
                    WindowManager.LayoutParams layoutParams2 = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
                    if (layoutParams2 != null) {
                        // Zeroing x and y removes any offset, so the window
                        // sits exactly in the middle of the screen.
                        layoutParams2.gravity = Gravity.CENTER;
                        layoutParams2.x = 0;
                        layoutParams2.y = 0;
                        try {
                            // An exception here is logged and not rethrown.
                            this.this$0.windowManager.updateViewLayout(this.$view, layoutParams2);
                            String englishVercapitalize = Build.TYPE;
                            if (englishVercapitalize != null && (englishVercapitalize.equals("eng") || englishVercapitalize.equals("userdebug"))) {
                                Log.d("HPP:OverlayManager", "Profile settings overlay post-add layout: gravity=CENTER");
                            }
                        } catch (Exception e) {
                            Log.e("HPP:OverlayManager", "Profile settings overlay post-add update failed", e);
                        }
                    }
                }
                break;
            default:
                if (this.$view.getParent() != null) {
                    try {
                        // Because the content changed, the view is remeasured every time instead
                        // of only when its size is unknown.
                        this.$view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        ViewGroup.LayoutParams layoutParams3 = this.$view.getLayoutParams();
                        WindowManager.LayoutParams layoutParams4 = layoutParams3 instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams3 : null;
                        if (layoutParams4 != null) {
                            // 17 gives the same centering as mode 0, and the zeroed offsets keep
                            // the window in the exact middle.
                            layoutParams4.gravity = 17;
                            layoutParams4.x = 0;
                            layoutParams4.y = 0;
                            this.this$0.windowManager.updateViewLayout(this.$view, layoutParams4);
                            OverlayProfileSettingsView overlayProfileSettingsView = this.$view;
                            int measuredWidth = overlayProfileSettingsView.getMeasuredWidth();
                            // The logged size takes the larger of the measured and laid-out size
                            // on each axis; for example, a measured width of 600 with an actual
                            // width of 640 logs 640.
                            int width = measuredWidth < overlayProfileSettingsView.getWidth() ? overlayProfileSettingsView.getWidth() : measuredWidth;
                            int measuredHeight = overlayProfileSettingsView.getMeasuredHeight();
                            int height = measuredHeight < overlayProfileSettingsView.getHeight() ? overlayProfileSettingsView.getHeight() : measuredHeight;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Profile settings overlay layout synced after content change: ");
                            sb.append(width);
                            sb.append("x");
                            sb.append(height);
                            String hexFormat = " gravity=CENTER";
                            sb.append(hexFormat);
                            String msg = sb.toString();
                            String englishVercapitalize2 = Build.TYPE;
                            if (englishVercapitalize2 != null && (englishVercapitalize2.equals("eng") || englishVercapitalize2.equals("userdebug"))) {
                                Log.d("HPP:OverlayManager", msg);
                            }
                        }
                    } catch (Exception e2) {
                        Log.e("HPP:OverlayManager", "syncProfileSettingsOverlayWindowLayout failed", e2);
                    }
                }
                break;
        }
    }
}
