/*
 * Acts on its host's type, not on kind. Permission outcomes reach the permission view model only
 * when the host is a MainActivity. Search text reaches the aim-assist view model only when the
 * host is an AimAssistFragment, and any other host is ignored.
 */
package app.work;

import androidx.appcompat.widget.SearchView;

import aim.intent.SearchAppListIntent;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

/**
 * The accessibility-permission callback of one fused class: with a MainActivity host its result
 * goes to the permission view model; with an AimAssistFragment host (kind 18) it is the search
 * field's listener and each query goes to the aim-assist view model.
 */
public final class AccessibilityPermissionCallback implements SearchView.OnQueryTextListener {
  public final int kind;
  public final Object host;

  public AccessibilityPermissionCallback(int kind, Object host) {
    this.kind = kind;
    this.host = host;
  }

  /**
   * Reports true as the accessibility result, which sets both the granted state and the one-shot
   * result.
   */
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

  @Override
  public final boolean onQueryTextChange(String newText) {
    if (!(host instanceof AimAssistFragment)) {
      return false;
    }
    ((AimAssistFragment) host).getViewModel().handleEvent(new SearchAppListIntent(newText));
    // True marks the change handled once a new SearchAppListIntent with the full current text has
    // gone out; the text is empty once the field is cleared.
    return true;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    // Submit is not handled, since the query already went out as it was typed.
    return false;
  }
}
