/*
 * Continuation for GosSettings.getStringValue that, on resume, stores the result, flags state and
 * calls that method again with 0 and itself.
 */
package app.remote;

public final class ServiceCContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final GosSettings service;

    public ServiceCContinuation(GosSettings service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets only the sign bit of state and leaves its lower bits unchanged.
        state |= 0x80000000;
        return this.service.getStringValue(0, this);
    }
}
