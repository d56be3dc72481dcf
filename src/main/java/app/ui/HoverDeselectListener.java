/*
 * Hover listener that starts a selection runnable when the pointer enters and clears the text
 * view's selection when it leaves.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import color.SelectRunnable;

public final class HoverDeselectListener implements View.OnHoverListener {
    public final TextView textView;

    public HoverDeselectListener(TextView textView) {
        this.textView = textView;
    }

    @Override // android.view.View.OnHoverListener
    public final boolean onHover(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        TextView textView = this.textView;
        // Codes 9 and 10 are MotionEvent.ACTION_HOVER_ENTER and ACTION_HOVER_EXIT. Other hover
        // actions, such as HOVER_MOVE, are ignored.
        if (actionMasked == 9) {
            textView.post(new SelectRunnable(2, 2, textView));
        } else if (actionMasked == 10) {
            textView.setSelected(false);
            textView.invalidate();
        }
        // Returning false leaves the hover event unconsumed, so the view's own hover handling
        // still runs.
        return false;
    }
}
