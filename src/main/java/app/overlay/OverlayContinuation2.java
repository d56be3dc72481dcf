/*
 * Saves the resume state of resetTouchProfileForDevice: invokeSuspend stores the incoming result,
 * sets the sign bit of label to mark a resumption, and re-enters that method with this
 * continuation.
 */
package app.overlay;

public final class OverlayContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OverlayManager this$0;

    public OverlayContinuation2(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetTouchProfileForDevice(0, null, this);
    }
}
