/*
 * Continuation for GosSettings.setFlagTriple that, on resume, stores the result, flags state and
 * re-enters that method with zeros, false flags and itself.
 */
package app.remote;

public final class ServiceFContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final GosSettings service;

    public ServiceFContinuation(GosSettings service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets only the sign bit of state and keeps its lower 31 bits.
        state |= 0x80000000;
        return this.service.setFlagTriple(0, 0, 0, false, false, false, this);
    }
}
