package color;

import android.widget.TextView;

/** Posted on hover enter: selects the text view so its marquee runs. */
public final class SelectRunnable implements Runnable {
    public final int kind;
    public final int state;
    public final TextView textView;

    public SelectRunnable(int kind, int state, TextView textView) {
        this.kind = kind;
        this.state = state;
        this.textView = textView;
    }

    @Override
    public final void run() {
        textView.setSelected(true);
        textView.invalidate();
    }
}
