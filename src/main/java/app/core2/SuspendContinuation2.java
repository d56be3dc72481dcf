package app.core2;

/**
 * Keeps a suspended call's resume value and state between steps. Both fields are public and
 * mutable.
 */
public final class SuspendContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value must be stored before the call below, which receives this continuation.
        this.result = obj;
        // Sets the sign bit to mark this continuation as being resumed.
        this.state |= Integer.MIN_VALUE;
        return lb.b_2.G(null, null, this);
    }

    public SuspendContinuation2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
