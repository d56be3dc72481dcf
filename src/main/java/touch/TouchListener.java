/*
 * A touch listener that marks a row's title selected on press and clears it on release or cancel,
 * redrawing the title each time.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Row touch highlight: the title is selected (its marquee runs) while the row is touched. */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final TextView textView;

    public TouchListener(int kind, TextView textView) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index; moves and other actions leave the selected
        // state as it is.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                textView.setSelected(true);
                textView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                textView.setSelected(false);
                textView.invalidate();
                break;
        }
        // Returning false leaves the event unconsumed, so the row's own press and click handling
        // still run.
        return false;
    }
}
