/*
 * Continuation for LocalRepository.loadProfiles that, on resume, stores the result, flags state
 * and re-enters loadProfiles with itself.
 */
package app.remote;

public final class WrapperFContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds an ObjectRef across the suspension. This class neither sets nor reads it.
     */
    public kotlin.jvm.internal.Ref.ObjectRef L$0;
    public Object result;
    public int state;
    public final LocalRepository service;

    public WrapperFContinuation(LocalRepository service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets only the sign bit of state and keeps its lower 31 bits.
        state |= 0x80000000;
        return this.service.loadProfiles(this);
    }
}
