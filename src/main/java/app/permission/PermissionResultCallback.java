/*
 * Receives the return from a settings screen opened by one of the controller's three launchers. It
 * ignores the ActivityResult and re-checks the permission through PermissionManager. Request type
 * 0 is Bluetooth, 1 is accessibility, and any other value is overlay. A grant calls the stored
 * callback's success path, and a denial runs the same steps as the matching cancel button in
 * PermissionDialogClickListener. When the stored callback is null, only logging happens.
 */
package app.permission;

import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.delegate.BluetoothPermissionCallback;
import app.delegate.KindDispatcher;
import app.work.AccessibilityPermissionCallback;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {
  /**
   * Set when PermissionUiController registers each launcher: 0 for Bluetooth, 1 for accessibility,
   * 2 for overlay.
   */
  public final int requestType;
  public final PermissionUiController owner;

  public PermissionResultCallback(PermissionUiController permissionUiController, int i) {
    this.requestType = i;
    this.owner = permissionUiController;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.requestType) {
      case 0: {
        // The result object is cast but never read afterwards.
        ActivityResult activityResult = (ActivityResult) obj;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
          Log.d("HPP:".concat("PermissionUI"), "setupBluetoothPermissionLauncher: returned from settings");
        }
        // The decision uses the live permission state, whatever result code the settings screen
        // returned, so a grant made there is seen.
        if (this.owner.permissionManager.hasBluetoothPermission()) {
          if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:".concat("PermissionUI"),
                "handleBluetoothPermissionSettingsResult: permission granted");
          }
          BluetoothPermissionCallback bluetoothPermissionCallback = this.owner.bluetoothPermissionCallback;
          if (bluetoothPermissionCallback != null) {
            bluetoothPermissionCallback.onPermissionGranted();
          }
        } else {
          Log.w("HPP:".concat("PermissionUI"),
              "handleBluetoothPermissionSettingsResult: permission still denied");
          BluetoothPermissionCallback bluetoothPermissionCallback = this.owner.bluetoothPermissionCallback;
          if (bluetoothPermissionCallback != null) {
            Log.w("HPP:".concat("MainActivity"), "requestBluetoothPermission: permission denied");
            // The host must be a MainActivity or the cast throws. The host then refreshes its
            // permission state and records Bluetooth as not granted.
            MainActivity mainActivity = (MainActivity) bluetoothPermissionCallback.host;
            mainActivity.refreshPermissionState();
            mainActivity.getViewModel().setBluetoothPermissionGranted(false);
          }
        }
        return;
      }
      case 1: {
        ActivityResult activityResult2 = (ActivityResult) obj;
        String buildType = Build.TYPE;
        if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
          Log.d("HPP:".concat("PermissionUI"),
              "setupAccessibilityPermissionLauncher: returned from settings");
        }
        // Reads the secure accessibility setting again to see whether the service was switched on
        // in settings.
        if (this.owner.permissionManager.isAccessibilityServiceEnabled()) {
          if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
            Log.d("HPP:".concat("PermissionUI"),
                "handleAccessibilityPermissionResult: permission granted");
          }
          AccessibilityPermissionCallback accessibilityPermissionCallback = this.owner.accessibilityPermissionCallback;
          if (accessibilityPermissionCallback != null) {
            accessibilityPermissionCallback.onPermissionGranted();
          }
        } else {
          Log.w("HPP:".concat("PermissionUI"),
              "handleAccessibilityPermissionResult: permission still denied");
          AccessibilityPermissionCallback accessibilityPermissionCallback = this.owner.accessibilityPermissionCallback;
          if (accessibilityPermissionCallback != null) {
            accessibilityPermissionCallback.onPermissionDenied();
          }
        }
        return;
      }
      // Covers type 2, the overlay launcher, and any other value.
      default: {
        ActivityResult activityResult3 = (ActivityResult) obj;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
          Log.d("HPP:".concat("PermissionUI"),
              "setupOverlayPermissionLauncher: permission result received");
        }
        if (this.owner.permissionManager.hasOverlayPermission()) {
          if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:".concat("PermissionUI"), "handleOverlayPermissionResult: permission granted");
          }
          KindDispatcher kindDispatcher = this.owner.overlayPermissionCallback;
          if (kindDispatcher != null) {
            // On a grant, the overlay dispatcher is called back through its
            // requestOverlayPermission method. The denial branch below updates the host
            // MainActivity directly instead.
            kindDispatcher.requestOverlayPermission();
          }
        } else {
          Log.w("HPP:".concat("PermissionUI"), "handleOverlayPermissionResult: permission denied");
          KindDispatcher kindDispatcher = this.owner.overlayPermissionCallback;
          if (kindDispatcher != null) {
            Log.w("HPP:".concat("MainActivity"), "requestOverlayPermission: overlay permission denied");
            MainActivity mainActivity = (MainActivity) kindDispatcher.target;
            mainActivity.refreshPermissionState();
            mainActivity.getViewModel().setOverlayPermissionGranted(false);
          }
        }
        return;
      }
    }
  }
}
