/*
 * Resumption state for OverlayManager.saveProfile: on resume it records the incoming value in
 * result, flags label and re-enters saveProfile with 0 and this object as the continuation.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveProfileContinuation extends ContinuationImpl {
    public final OverlayManager overlayManager;
    public Object result;
    public int label;

    public SaveProfileContinuation(OverlayManager overlayManager, ContinuationImpl continuation) {
        super(continuation);
        this.overlayManager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return overlayManager.saveProfile(0, this);
    }
}
