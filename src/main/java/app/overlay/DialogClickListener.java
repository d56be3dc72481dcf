/*
 * Resumes a suspended coroutine with the user's choice when a dialog button is pressed: kind 0 or
 * 1 yields COMMIT_DRAFT_TO_PROFILE, and any other kind yields CONTINUE_DRAFT_IN_EDITOR.
 */
package app.overlay;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the result on its own; the clicked button index passed to onClick is ignored.
     */
    public final int kind;
    public final CancellableContinuation continuation;

    public DialogClickListener(CancellableContinuation cancellableContinuation, int kind) {
        this.kind = kind;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The isActive check skips a continuation that was cancelled or already resumed by
                // another button, since a second resume would throw.
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(CommitMode.COMMIT_DRAFT_TO_PROFILE);
                }
                return;
            case 1:
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(CommitMode.COMMIT_DRAFT_TO_PROFILE);
                }
                return;
            default:
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(CommitMode.CONTINUE_DRAFT_IN_EDITOR);
                }
                return;
        }
    }
}
