/*
 * Resumption state for OverlayManager.fetchProfileName: invokeSuspend stores the value it is
 * resumed with, flags label2 (label itself is left untouched) and re-enters fetchProfileName with
 * this object, passing 0 in place of the original argument.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchProfileNameContinuation extends ContinuationImpl {
    public final OverlayManager overlayManager;
    public Object result;
    public int label;
    public int label2;

    public FetchProfileNameContinuation(OverlayManager overlayManager, ContinuationImpl continuation) {
        super(continuation);
        this.overlayManager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        int i = this.label2 | Integer.MIN_VALUE;
        this.label2 = i;
        return overlayManager.fetchProfileName(0, this);
    }
}
