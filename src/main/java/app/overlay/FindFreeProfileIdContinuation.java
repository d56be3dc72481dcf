/*
 * Resumption state for OverlayManager.findFreeProfileId: each resume stores the incoming value in
 * result, sets the sign bit of label and calls findFreeProfileId again with this object as its
 * continuation.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindFreeProfileIdContinuation extends ContinuationImpl {
    public final OverlayManager overlayManager;
    public Object result;
    public int label;

    public FindFreeProfileIdContinuation(OverlayManager overlayManager, ContinuationImpl continuation) {
        super(continuation);
        this.overlayManager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return overlayManager.findFreeProfileId(this);
    }
}
