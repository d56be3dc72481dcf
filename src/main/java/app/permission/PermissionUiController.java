/*
 * Drives the permission prompts for MainActivity. Each request stores the caller's callback and
 * shows a dialog that cannot be cancelled. The dialog's buttons either report denial or launch a
 * settings screen, and that screen's return is handled by PermissionResultCallback. Both helper
 * classes read and write this controller's public fields, so its callbacks, launchers and pending
 * flag are shared state. Only one callback per permission is held, so a new request replaces the
 * previous one.
 */
package app.permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import app.delegate.BluetoothPermissionCallback;
import app.delegate.KindDispatcher;
import app.reflection.Logger;
import app.work.AccessibilityPermissionCallback;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

public final class PermissionUiController {
    /**
     * Serves as the dialog parent and, through PermissionManager, as the context for permission
     * checks.
     */
    public final MainActivity activity;
    public final PermissionManager permissionManager;
    public final ActivityResultLauncher bluetoothLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher accessibilityLauncher;
    public AlertDialog bluetoothDialog;
    public AlertDialog accessibilityDialog;
    public AlertDialog overlayDialog;
    public BluetoothPermissionCallback bluetoothPermissionCallback;
    public KindDispatcher overlayPermissionCallback;
    public AccessibilityPermissionCallback accessibilityPermissionCallback;
    /**
     * Set true just before the accessibility settings launch, and reset to false if that launch
     * throws.
     */
    public boolean accessibilityNavigationPending;

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this controller
     * has to be built during activity creation.
     */
    public PermissionUiController(final MainActivity activity) {
        this.activity = activity;
        this.permissionManager = new PermissionManager(activity);
        // Each launcher gets a result callback tagged with its type: 2 for overlay, 0 for
        // Bluetooth, 1 for accessibility.
        ActivityResultLauncher launcher =
                activity.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new PermissionResultCallback(this, 2));
        this.overlayLauncher = launcher;

        ActivityResultLauncher bluetoothLauncher =
                activity.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new PermissionResultCallback(this, 0));
        this.bluetoothLauncher = bluetoothLauncher;

        this.accessibilityLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PermissionResultCallback(this, 1));
    }

    /**
     * The result of the runtime request made with code 100 (BLUETOOTH_CONNECT). A grant reaches
     * the pending Bluetooth callback; a denial offers the app-details settings instead.
     */
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != 100) {
            return;
        }
        // An empty array, which an interrupted request can produce, counts as a denial and leads
        // to the settings dialog. 0 is PERMISSION_GRANTED.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            Logger.debug("PermissionUI", "onRequestPermissionsResult: bluetooth permission granted");
            if (bluetoothPermissionCallback != null) {
                bluetoothPermissionCallback.onPermissionGranted();
            }
        } else {
            showBluetoothPermissionSettingsDialog();
        }
    }

    public final void showBluetoothPermissionSettingsDialog() {
        Logger.debug("PermissionUI", "showBluetoothPermissionSettingsDialog: showing dialog");
        bluetoothDialog = showDialog(R.string.perm_dialog_bluetooth_title,
                R.string.perm_dialog_bluetooth_message, 2, 3);
    }

    public final void requestOverlayPermission(KindDispatcher callback) {
        Logger.debug("PermissionUI", "requestOverlayPermission: showing dialog");
        // Stored before the dialog appears, because the cancel button and the later settings
        // result both read it from this field.
        overlayPermissionCallback = callback;
        overlayDialog = showDialog(R.string.perm_dialog_overlay_title,
                R.string.perm_dialog_overlay_message, 4, 5);
    }

    /** Showing this request once is recorded, so a missing accessibility service alone no longer
     * brings the notice back. */
    public final void requestAccessibilityPermission(AccessibilityPermissionCallback callback) {
        Logger.debug("PermissionUI", "requestAccessibilityPermission: showing dialog");
        accessibilityPermissionCallback = callback;
        permissionManager.markAccessibilityRequestShown();
        accessibilityDialog = showDialog(R.string.perm_dialog_accessibility_title,
                R.string.perm_dialog_accessibility_message, 0, 1);
    }

    /**
     * The positive and negative buttons get the given action codes. setCancelable(false) blocks
     * back presses and outside taps, so the user leaves only through one of the two listeners. The
     * shown dialog is returned so the caller can keep it in a field.
     */
    private AlertDialog showDialog(int title, int message, int confirm, int cancel) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.perm_dialog_ok, new PermissionDialogClickListener(this, confirm))
                .setNegativeButton(R.string.perm_dialog_cancel, new PermissionDialogClickListener(this, cancel))
                .show();
    }
}
