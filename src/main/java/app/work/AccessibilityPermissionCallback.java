package app.work;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

/**
 * The accessibility-permission callback of one fused class: with a MainActivity host its result
 * goes to the permission view model.
 */
public final class AccessibilityPermissionCallback {
  public final int kind;
  public final Object host;

  public AccessibilityPermissionCallback(int kind, Object host) {
    this.kind = kind;
    this.host = host;
  }

  public final void onPermissionGranted() {
    if (host instanceof MainActivity) {
      ((MainActivity) host).getPermissionViewModel().onAccessibilityPermissionResult(true);
    }
  }

  public final void onPermissionDenied() {
    if (host instanceof MainActivity) {
      ((MainActivity) host).getPermissionViewModel().onAccessibilityPermissionResult(false);
    }
  }
}
