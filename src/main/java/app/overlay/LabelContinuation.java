/*
 * Holds the saved state of a suspended sendSwipePositions call; on resumption it records the
 * incoming value and calls that method again with itself.
 */
package app.overlay;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of sendSwipePositions; result receives the resumed value.
 */
public final class LabelContinuation extends ContinuationImpl {
    public int state;
    public Iterator iterator;
    public Object result;
    public int label;
    public final OverlayManager owner;

    public LabelContinuation(OverlayManager $this, ContinuationImpl $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets label's top bit, keeping the lower bits, before re-entering sendSwipePositions with
        // 0 and null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendSwipePositions(0, null, this);
    }
}
