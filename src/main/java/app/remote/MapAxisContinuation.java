/*
 * Continuation for RemoteRepository.setGamePadStickRemapping: resuming keeps the delivered result,
 * sets the sign bit of label without touching its lower bits, and re-enters that method with zero
 * and false arguments, passing itself as continuation.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapAxisContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteRepository owner;
    public int label;

    public MapAxisContinuation(RemoteRepository remoteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = remoteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setGamePadStickRemapping(0, 0, 0, false, false, false, this);
    }
}
