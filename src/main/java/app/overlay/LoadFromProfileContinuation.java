package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for queryWithDefaultFlag. profile, flag, f1–f3, i1 and i2 carry its local values
 * across suspensions.
 */
public final class LoadFromProfileContinuation extends ContinuationImpl {
    public final OverlayManager overlayManager;
    public Object result;
    public int label;

    public Object profile;
    public boolean flag;
    public Object f1;
    public Object f2;
    public Object f3;
    public int i1;
    public int i2;

    public LoadFromProfileContinuation(OverlayManager overlayManager, ContinuationImpl continuation) {
        super(continuation);
        this.overlayManager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        // The arguments are placeholders; on resumption the call reads its state from this
        // continuation.
        return overlayManager.queryWithDefaultFlag(0, null, null, false, this);
    }
}
