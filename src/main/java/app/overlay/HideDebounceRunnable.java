/*
 * Runs after a debounce delay to decide whether closing system dialogs should hide the overlays.
 * It clears the manager's overlayRenderer, then acts only if the manager's focusEventCount still
 * equals the token captured for this run, so a newer focus event turns this run into a no-op. With
 * a container present, overlays are hidden only when the game has lost focus.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;

import overlay2.OverlayContainerView;

public final class HideDebounceRunnable implements Runnable {
    /**
     * Compared against focusEventCount; for example, token 5 with the count now at 6 means a later
     * event arrived, and nothing is hidden.
     */
    public final long $token;
    public final OverlayManager this$0;

    public HideDebounceRunnable(OverlayManager overlayManager, long j) {
        this.this$0 = overlayManager;
        this.$token = j;
    }

    @Override
    public final void run() {
        this.this$0.overlayRenderer = null;
        // Only the most recent debounce request may hide the overlays
        if (this.this$0.focusEventCount.get() == this.$token) {
            OverlayContainerView overlayContainerView = this.this$0.overlayContainer;
            if (overlayContainerView == null) {
                // Debug logs are written only on eng or userdebug builds; with no container,
                // nothing is hidden on any build.
                String englishVercapitalize = Build.TYPE;
                if (englishVercapitalize != null && (englishVercapitalize.equals("eng") || englishVercapitalize.equals("userdebug"))) {
                    Log.d("HPP:OverlayManager", "CLOSE_SYSTEM_DIALOGS debounce: no container, skip hide");
                    return;
                }
            } else {
                if (!overlayContainerView.gameFocused) {
                    String englishVercapitalize2 = Build.TYPE;
                    if (englishVercapitalize2 != null && (englishVercapitalize2.equals("eng") || englishVercapitalize2.equals("userdebug"))) {
                        Log.d("HPP:OverlayManager", "CLOSE_SYSTEM_DIALOGS debounce: game not focused, hide overlays");
                    }
                    this.this$0.hideOverlaysAfterHomeOrSystemUi();
                    return;
                }
                String englishVercapitalize3 = Build.TYPE;
                if (englishVercapitalize3 != null && (englishVercapitalize3.equals("eng") || englishVercapitalize3.equals("userdebug"))) {
                    Log.d("HPP:OverlayManager", "CLOSE_SYSTEM_DIALOGS debounce: game still focused, skip hide");
                }
            }
        }
    }
}
