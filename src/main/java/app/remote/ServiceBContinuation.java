/*
 * Continuation for a suspended GosSettings.getIntArraySetting call that, on resume, records the
 * result, marks state and re-enters that method with itself.
 */
package app.remote;

public final class ServiceBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final GosSettings service;

    public ServiceBContinuation(GosSettings service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 sets only the sign bit and keeps the lower 31 bits of state.
        state |= 0x80000000;
        return this.service.getIntArraySetting(this);
    }
}
