/*
 * Handles a button press on one of the permission dialogs that PermissionUiController builds,
 * where each button carries an action code. Codes 0 and 1 are accessibility confirm and cancel, 2
 * and 3 are Bluetooth, and 4 and any other code are overlay. A confirm opens the matching settings
 * screen through the controller's launcher, and its return arrives in PermissionResultCallback. A
 * cancel reports denial at once. Debug logging happens only on eng and userdebug builds.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import app.delegate.BluetoothPermissionCallback;
import app.delegate.KindDispatcher;
import app.work.AccessibilityPermissionCallback;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Selects the branch in onClick; it is fixed for each button when the dialog is built.
   */
  public final int action;
  /**
   * Supplies the launchers, stored callbacks and pending flag that each branch reads and writes.
   */
  public final PermissionUiController owner;

  public PermissionDialogClickListener(PermissionUiController permissionUiController, int action) {
    this.action = action;
    this.owner = permissionUiController;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.action) {
      case 0: {
        DialogInterface dialogInterface2 = dialogInterface;
        PermissionUiController permissionUiController = this.owner;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
          Log.d("HPP:".concat("PermissionUI"),
              "requestAccessibilityPermission: user confirmed, navigating to accessibility settings");
        }
        dialogInterface2.dismiss();
        try {
          // Set before the launch so the flag is already true when settings opens. The result
          // returns through the accessibility launcher's callback, type 1.
          permissionUiController.accessibilityNavigationPending = true;
          Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
          permissionUiController.accessibilityLauncher.launch(intent);
        } catch (Exception e) {
          String TAG = "PermissionUI";
          String msg = "requestAccessibilityPermission: failed to launch accessibility settings";
          Log.e("HPP:".concat(TAG), msg, e);
          permissionUiController.accessibilityNavigationPending = false;
          AccessibilityPermissionCallback accessibilityPermissionCallback = permissionUiController.accessibilityPermissionCallback;
          if (accessibilityPermissionCallback != null) {
            accessibilityPermissionCallback.onPermissionDenied();
          }
        }
        return;
      }
      case 1: {
        Log.w("HPP:".concat("PermissionUI"), "requestAccessibilityPermission: user cancelled");
        PermissionUiController permissionUiController2 = this.owner;
        AccessibilityPermissionCallback accessibilityPermissionCallback2 = permissionUiController2.accessibilityPermissionCallback;
        if (accessibilityPermissionCallback2 != null) {
          accessibilityPermissionCallback2.onPermissionDenied();
        }
        return;
      }
      case 2: {
        PermissionUiController permissionUiController3 = this.owner;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
          Log.d("HPP:".concat("PermissionUI"),
              "showBluetoothPermissionSettingsDialog: user confirmed, navigating to settings");
        }
        // The package URI opens the app-details screen on this app's own page, where its
        // permissions can be changed.
        Uri fromParts = Uri.fromParts("package", permissionUiController3.activity.getPackageName(), null);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(fromParts);
        ActivityResultLauncher activityLauncher = permissionUiController3.bluetoothLauncher;
        if (activityLauncher != null) {
          activityLauncher.launch(intent);
        }
        return;
      }
      case 3: {
        Log.w("HPP:".concat("PermissionUI"), "showBluetoothPermissionSettingsDialog: user cancelled");
        PermissionUiController permissionUiController4 = this.owner;
        BluetoothPermissionCallback bluetoothPermissionCallback = permissionUiController4.bluetoothPermissionCallback;
        // Denial goes straight to the host activity, which refreshes its permission state and
        // marks Bluetooth as not granted in its view model. PermissionResultCallback takes the
        // same steps when the permission is still missing after settings.
        if (bluetoothPermissionCallback != null) {
          Log.w("HPP:".concat("MainActivity"), "requestBluetoothPermission: permission denied");
          MainActivity mainActivity = (MainActivity) bluetoothPermissionCallback.host;
          mainActivity.refreshPermissionState();
          mainActivity.getViewModel().setBluetoothPermissionGranted(false);
        }
        return;
      }
      case 4: {
        PermissionUiController permissionUiController5 = this.owner;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
          Log.d("HPP:".concat("PermissionUI"),
              "requestOverlayPermission: user confirmed, navigating to settings");
        }
        // The manager's context is the activity passed to the controller, so this is the app's own
        // package.
        Context context = permissionUiController5.permissionManager.context;
        String packageName = context.getPackageName();
        String msg = "package:".concat(packageName);
        Uri parse = Uri.parse(msg);
        // The package: URI points the overlay settings screen at this app.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse);
        ActivityResultLauncher activityLauncher = permissionUiController5.overlayLauncher;
        if (activityLauncher != null) {
          activityLauncher.launch(intent);
        }
        return;
      }
      // Reached by code 5, the overlay dialog's cancel button, and by any unlisted code.
      default: {
        Log.w("HPP:".concat("PermissionUI"), "requestOverlayPermission: user cancelled");
        PermissionUiController permissionUiController6 = this.owner;
        KindDispatcher kindDispatcher = permissionUiController6.overlayPermissionCallback;
        if (kindDispatcher != null) {
          Log.w("HPP:".concat("MainActivity"), "requestOverlayPermission: overlay permission denied");
          // The dispatcher's target is cast to MainActivity; a target of another type throws
          // ClassCastException here.
          MainActivity mainActivity = (MainActivity) kindDispatcher.target;
          mainActivity.refreshPermissionState();
          mainActivity.getViewModel().setOverlayPermissionGranted(false);
        }
        return;
      }
    }
  }
}
