/*
 * Continuation object for a suspending getStringSetting call on GosSettings, storing the resumed
 * value in result.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GamepadRepoContinuation extends ContinuationImpl {
    public final GosSettings repository;
    public Object result;
    public int label;

    public GamepadRepoContinuation(GosSettings repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getStringSetting(0, this);
    }
}
