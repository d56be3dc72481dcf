/*
 * Holds the resume state for determineProfileId, keeping one int local in I$0 and one string local
 * in L$0; invokeSuspend stores the result, sets the sign bit of label to mark a resumption and
 * re-enters determineProfileId.
 */
package app.overlay;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public String L$0;
    public Object result;
    public int label;
    public final OverlayManager this$0;

    public StateContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.determineProfileId(0, this);
    }
}
