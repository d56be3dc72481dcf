package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for isProfileSaved; it keeps the last result and the resume label between
 * suspensions.
 */
public final class LoadGameProfilesContinuation extends ContinuationImpl {
    public final OverlayManager overlayManager;
    public Object result;
    public int label;

    public LoadGameProfilesContinuation(OverlayManager overlayManager, ContinuationImpl continuation) {
        super(continuation);
        this.overlayManager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        // The 0 is a placeholder; on resumption the call takes its state from this continuation.
        return overlayManager.isProfileSaved(0, this);
    }
}
