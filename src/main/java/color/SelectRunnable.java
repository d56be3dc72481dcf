/*
 * Applies the ThemeAttrs highlight to its text view whenever it runs, passing that view for both
 * arguments.
 */
package color;

import android.widget.TextView;

import util.ThemeAttrs;

/** Posted on a row's text view: selects it, as a touch or hover-enter does. */
public final class SelectRunnable implements Runnable {
    public final int kind;
    public final int mode;
    public final TextView textView;

    public SelectRunnable(int kind, int mode, TextView textView) {
        this.kind = kind;
        this.mode = mode;
        this.textView = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemeAttrs.applyHighlight(textView, textView);
    }
}
