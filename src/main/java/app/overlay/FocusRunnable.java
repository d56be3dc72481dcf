/*
 * Runnable whose kind picks one of two button actions: kind 0 marks the OverlayButton focused,
 * requests view focus and logs on eng or userdebug builds, while any other kind only sets the
 * button's longPressFired flag and does nothing else.
 */
package app.overlay;

import overlay2.OverlayButton;

public final class FocusRunnable implements Runnable {
    public final OverlayButton button;
    public final int kind;

    public FocusRunnable(OverlayButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                OverlayButton btn = this.button;
                btn.setFocusedState(true);
                btn.requestFocus();
                String buildType = android.os.Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    android.util.Log.d("HPP:" + "OverlayManager", "OverlayButton focus requested");
                }
                break;
            default:
                this.button.longPressFired = true;
                break;
        }
    }
}
