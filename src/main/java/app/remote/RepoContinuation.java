/*
 * Continuation object for a suspending connect call on GosBindingManager. cachedRepo is a public
 * slot that this class itself never sets.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public final GosBindingManager repository;
    public GosBindingManager cachedRepo;
    public Object result;
    public int label;

    public RepoContinuation(GosBindingManager repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before connect is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.connect(this);
    }
}
