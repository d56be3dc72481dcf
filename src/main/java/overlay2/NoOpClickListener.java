package overlay2;

import android.view.View;

/**
 * Does nothing; registering it makes the dialog root clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int ignored = FoldUnfoldDialogView.DEFAULT_VALUE;
    }
}
