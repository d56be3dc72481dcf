package gamepadstate;

import android.content.Context;

/** Built by graph provider 28; nothing else uses it yet. */
public final class GamepadStateHelper {
  public GamepadStateHelper(Context context) {
  }
}
