package app.ui;

import android.view.View;
import android.widget.TextView;

import theme.ThemeAttrs;

public final class HighlightRunnable implements Runnable {
    public final int mode;
    public final TextView textView;
    public final View view;

    public HighlightRunnable(TextView textView, View view, int mode) {
        this.mode = mode;
        this.textView = textView;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 is posted on the text view and 1 on the outer view. Both apply the same
        // highlight.
        switch (this.mode) {
            case 0:
                ThemeAttrs.applyHighlight(this.view, this.textView);
                return;
            default:
                ThemeAttrs.applyHighlight(this.view, this.textView);
                return;
        }
    }
}
