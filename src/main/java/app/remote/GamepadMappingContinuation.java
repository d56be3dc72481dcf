/*
 * Continuation object for a suspending setPresetLevel call on GosSettings, keeping its result and
 * label between suspension and resumption.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GamepadMappingContinuation extends ContinuationImpl {
    public final GosSettings repository;
    public Object result;
    public int label;

    public GamepadMappingContinuation(GosSettings repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before setPresetLevel is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setPresetLevel(0, 0, 0.0f, 0.0f, 0.0f, 0, false, this);
    }
}
