/*
 * Continuation for RemoteRepository.setGamePadButtonRemapping that, on resume, stores the result,
 * flags state and calls that method again with zeros and itself.
 */
package app.remote;

public final class ServiceHContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final RemoteRepository service;

    public ServiceHContinuation(RemoteRepository service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets only the sign bit of state and keeps its lower 31 bits.
        state |= 0x80000000;
        return this.service.setGamePadButtonRemapping(0, 0, 0, this);
    }
}
