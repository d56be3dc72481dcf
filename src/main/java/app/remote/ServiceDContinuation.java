/*
 * Continuation for GosSettings.getStringValueDefault that, on resume, stores the result, flags
 * state and re-enters that method with itself.
 */
package app.remote;

public final class ServiceDContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final GosSettings service;

    public ServiceDContinuation(GosSettings service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the single bit 0x80000000, so only the sign bit of state changes.
        state |= Integer.MIN_VALUE;
        return this.service.getStringValueDefault(this);
    }
}
