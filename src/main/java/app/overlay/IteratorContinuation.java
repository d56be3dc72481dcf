/*
 * Holds the saved state of a suspended sendButtonPositions call for one OverlayManager; each
 * resumption stores the incoming value in result and hands this object back to that method.
 */
package app.overlay;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of sendButtonPositions; result receives the value it resumes with.
 */
public final class IteratorContinuation extends ContinuationImpl {
    public int state;
    public Iterator iterator;
    public Object result;
    public int label;
    public final OverlayManager owner;

    public IteratorContinuation(OverlayManager $this, ContinuationImpl $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label while keeping its lower bits, then re-enters
        // sendButtonPositions with 0 and null for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendButtonPositions(0, null, this);
    }
}
