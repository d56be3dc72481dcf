/*
 * Continuation object for a suspending request call on GosBindingManager. Its packageName and
 * gamepadSetting fields are public slots that nothing in this class writes.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackageRepoContinuation extends ContinuationImpl {
    public final GosBindingManager repository;
    public String packageName;
    public String gamepadSetting;
    public Object result;
    public int label;

    public PackageRepoContinuation(GosBindingManager repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit marks a resumption, request is re-entered with null arguments and
        // this continuation.
        return this.repository.request(null, null, this);
    }
}
