/*
 * Resumption state for OverlayManager.updateProfileName: index and name are kept on this object
 * across suspensions, and each resume stores the incoming result, flags label and re-enters
 * updateProfileName with 0, null and this object.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProfileNameContinuation extends ContinuationImpl {
    public final OverlayManager overlayManager;
    public Object result;
    public int label;
    public int index;
    public String name;

    public UpdateProfileNameContinuation(OverlayManager overlayManager, ContinuationImpl continuation) {
        super(continuation);
        this.overlayManager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return overlayManager.updateProfileName(0, null, this);
    }
}
