package overlayhelper;

import android.content.Context;

/** Built by graph provider 14; nothing else uses it yet. */
public final class OverlayHelper {
  public OverlayHelper(Context context) {
  }
}
