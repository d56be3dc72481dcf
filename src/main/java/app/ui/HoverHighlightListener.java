package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import theme.ThemeAttrs;

public final class HoverHighlightListener implements View.OnHoverListener {
    public final TextView textView;
    public final View view;

    public HoverHighlightListener(View view, TextView textView) {
        this.textView = textView;
        this.view = view;
    }

    @Override // android.view.View.OnHoverListener
    public final boolean onHover(View v, MotionEvent event) {
        TextView textView = this.textView;
        View view = this.view;
        // 9 and 10 are hover enter and exit. Enter highlights like a touch down but leaves parent
        // interception untouched.
        switch (event.getActionMasked()) {
            case 9:
                ThemeAttrs.applyHighlight(view, textView);
                textView.post(new HighlightRunnable(textView, view, 0));
                view.post(new HighlightRunnable(textView, view, 1));
                break;
            case 10:
                textView.setSelected(false);
                textView.invalidate();
                break;
        }
        // Unconsumed, so other hover handling still runs.
        return false;
    }
}
