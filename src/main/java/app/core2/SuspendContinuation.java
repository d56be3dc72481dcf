/*
 * SuspendContinuation is a continuation object for the suspending BaseDecoder.callWithCoroutine.
 * It keeps the resumed result and a label. When resumed, it records the result, marks the resume
 * in the label and calls back into that function with itself.
 */
package app.core2;

import app.reflection.BaseDecoder;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DatabaseHolder binding;
    public String method;
    public String route;
    public int savedInt;
    public Object result;
    public int label;

    // Stores the resumed value, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit lets the callee tell a resume through this instance from a fresh
        // call, while the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return BaseDecoder.callWithCoroutine(null, null, null, 0, this);
    }

    /**
     * The given continuation is the caller's, resumed once the suspending call completes.
     */
    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
