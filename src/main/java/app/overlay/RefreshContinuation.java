/*
 * Saves the resume state of shouldBlockImplicitTouchProfile: invokeSuspend keeps the incoming
 * result, sets the sign bit of label so the method knows it is resuming, and calls it again with
 * this continuation.
 */
package app.overlay;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OverlayManager this$0;

    public RefreshContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OverlayManager.shouldBlockImplicitTouchProfile(this.this$0, this);
    }
}
