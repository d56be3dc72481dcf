package app.delegate;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.permission.PermissionViewModel;

/**
 * Two roles of one fused class: kind 9 is MainActivity's Bluetooth-permission callback (its
 * result goes to the permission view model); the one-argument form holds the reticle preview
 * activity that a background click finishes.
 */
public final class BluetoothPermissionCallback {
  public final int kind;
  public final Object host;
  public final Activity activity;

  public BluetoothPermissionCallback(int kind, Object host) {
    this.kind = kind;
    this.host = host;
    this.activity = null;
  }

  public BluetoothPermissionCallback(Activity activity) {
    this.kind = 0;
    this.host = activity;
    this.activity = activity;
  }

  public final void onPermissionGranted() {
    if (kind == 9) {
      // The main activity's own permission view model (its viewModels() instance, same store and key).
      new ViewModelProvider((ViewModelStoreOwner) host).get(PermissionViewModel.class).onBluetoothPermissionResult(true);
    }
  }
}
