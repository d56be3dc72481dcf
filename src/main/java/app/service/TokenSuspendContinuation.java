/*
 * A continuation that stores the resume value and calls suspendFetch on its ProfileItemViews with
 * itself, so the fetch resumes from where it stopped.
 */
package app.service;

import app.work.ProfileItemViews;

public final class TokenSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileItemViews this$0;

    public TokenSuspendContinuation(ProfileItemViews profileItemViews, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileItemViews;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.suspendFetch(this);
    }
}
