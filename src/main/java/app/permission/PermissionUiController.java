package app.permission;

import androidx.activity.result.ActivityResultLauncher;

import app.delegate.BluetoothPermissionCallback;
import app.delegate.KindDispatcher;
import app.overlay.ui.OverlayItem;
import app.work.AccessibilityPermissionCallback;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import contract.ResultContract;

/**
 * Owns the permission dialogs, callbacks and result launchers for one MainActivity.
 */
public final class PermissionUiController {
    public final MainActivity activity;
    public final PermissionManager permissionManager;
    public final ActivityResultLauncher bluetoothLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public OverlayItem bluetoothDialog;
    public OverlayItem accessibilityDialog;
    public OverlayItem overlayDialog;
    public BluetoothPermissionCallback bluetoothPermissionCallback;
    public KindDispatcher overlayPermissionCallback;
    public AccessibilityPermissionCallback accessibilityPermissionCallback;
    public boolean accessibilityNavigationPending;

    public PermissionUiController(final MainActivity activity) {
        this.activity = activity;
        this.permissionManager = new PermissionManager(activity);
        // registerForActivityResult must be called before the activity reaches STARTED, otherwise
        // AndroidX throws. This controller therefore has to be built during activity creation.
        ActivityResultLauncher launcher =
                activity.registerForActivityResult(
                        new ResultContract(1),
                        new PermissionResultCallback(this, 2));
        this.overlayLauncher = launcher;

        ActivityResultLauncher bluetoothLauncher =
                activity.registerForActivityResult(
                        new ResultContract(1),
                        new PermissionResultCallback(this, 0));
        this.bluetoothLauncher = bluetoothLauncher;

        activity.registerForActivityResult(
                new ResultContract(1),
                new PermissionResultCallback(this, 1));
    }
}
