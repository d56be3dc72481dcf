/*
 * applyHighlight always selects the text and redraws it, whatever the row's pressed or hovered
 * state is.
 */
package util;

import android.view.View;
import android.widget.TextView;

/** Row helpers: the "selected" highlight of a row's text while the row is touched or hovered. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** Selects the row's text, which starts its marquee; touch-up and hover-exit clear it. */
    public static void applyHighlight(View row, TextView textView) {
        textView.setSelected(true);
        // Redraws so the marquee starts at once.
        textView.invalidate();
    }
}
