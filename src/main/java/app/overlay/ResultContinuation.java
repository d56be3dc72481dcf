/*
 * Holds the saved state of a suspended loadTopNames call and, on resumption, records the value and
 * calls loadTopNames again with itself as continuation.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of loadTopNames between resumptions.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OverlayManager owner;

    public ResultContinuation(OverlayManager $this, ContinuationImpl $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets label's top bit while keeping its lower bits, then re-enters loadTopNames with 0
        // and false.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTopNames(0, false, this);
    }
}
