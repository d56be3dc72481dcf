/*
 * Runs one OverlayManager action chosen by the id given at construction, so a single class can be
 * posted for many scheduled tasks. Ids 0, 3 and 7 also clear the owner field that holds a pending
 * runnable.
 */
package app.overlay;

public final class OverlayRunnable implements Runnable {
    public final int id;
    public final OverlayManager owner;

    public OverlayRunnable(OverlayManager overlayManager, int i) {
        this.id = i;
        this.owner = overlayManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        OverlayManager overlayManager = this.owner;
        switch (i) {
            case 0:
                // persistDraftRunnable is cleared only after persistVelriToDraft returns.
                overlayManager.persistVelriToDraft();
                overlayManager.persistDraftRunnable = null;
                return;
            case 1:
                overlayManager.hideAllOverlays();
                return;
            case 2:
                overlayManager.clearToastQueue();
                return;
            case 3:
                // gameFocusRunnable is already null while handleGameFocusedIn runs.
                overlayManager.gameFocusRunnable = null;
                overlayManager.handleGameFocusedIn();
                return;
            case 4:
                overlayManager.handleGameSwitch();
                return;
            case 5:
                overlayManager.revealIntegratedMenu();
                return;
            case 6:
                // Id 6 shows the next toast without touching toastRunnable, unlike id 7, which
                // clears it first.
                overlayManager.showNextToast();
                return;
            case 7:
                overlayManager.toastRunnable = null;
                overlayManager.showNextToast();
                return;
            case 8:
                overlayManager.invalidateMenuOverlay();
                return;
            case 9:
                overlayManager.refreshIntegratedMenu();
                return;
            // Every id outside 0 to 9 refreshes the profile settings views.
            default:
                overlayManager.invalidateProfileSettingsViews();
                return;
        }
    }
}
