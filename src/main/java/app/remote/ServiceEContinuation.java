/*
 * Continuation for GosSettings.setIntTriple that, on resume, stores the result, flags state and
 * re-enters that method with zeros and itself.
 */
package app.remote;

public final class ServiceEContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final GosSettings service;

    public ServiceEContinuation(GosSettings service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets only the sign bit of state and leaves its lower 31 bits as they were.
        state |= 0x80000000;
        return this.service.setIntTriple(0, 0, 0, this);
    }
}
