/*
 * Continuation object for a suspending setBooleanSetting call on GosSettings, keeping its result
 * and label between suspension and resumption.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureFlagsContinuation extends ContinuationImpl {
    public final GosSettings repository;
    public Object result;
    public int label;

    public FeatureFlagsContinuation(GosSettings repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, following the Kotlin coroutine
        // convention for re-entering a suspend method with its own continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setBooleanSetting(0, false, this);
    }
}
