package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import theme.ThemeAttrs;

public final class TouchHighlightListener implements View.OnTouchListener {
    public final View view;
    public final TextView textView;

    public TouchHighlightListener(View view, TextView textView) {
        this.view = view;
        this.textView = textView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        View view = this.view;
        TextView textView = this.textView;
        // 0, 1 and 3 are MotionEvent down, up and cancel. Moves and other actions change nothing.
        switch (event.getActionMasked()) {
            case 0:
                // Stops every ancestor from intercepting while pressed, so a scrolling parent
                // cannot take over the gesture.
                for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                ThemeAttrs.applyHighlight(view, textView);
                // Applied now and again from each view's queue.
                textView.post(new HighlightRunnable(textView, view, 0));
                view.post(new HighlightRunnable(textView, view, 1));
                break;
            case 1:
            case 3:
                textView.setSelected(false);
                textView.invalidate();
                ViewParent parent2 = view.getParent();
                while (true) {
                    if (parent2 == null) {
                        break;
                    } else {
                        parent2.requestDisallowInterceptTouchEvent(false);
                        parent2 = parent2.getParent();
                    }
                }
        }
        return false;
    }
}
