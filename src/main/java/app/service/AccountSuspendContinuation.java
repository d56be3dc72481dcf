/*
 * A continuation that stores the resume value and calls ProfileItemViews.suspendLoad again with
 * itself, so the suspended load continues from its saved label.
 */
package app.service;

import app.work.ProfileItemViews;

public final class AccountSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ProfileItemViews L$0;
    public Object result;
    public int label;
    public final ProfileItemViews this$0;

    public AccountSuspendContinuation(ProfileItemViews profileItemViews, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileItemViews;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, following Kotlin's continuation
        // convention.
        this.label |= Integer.MIN_VALUE;
        return ProfileItemViews.suspendLoad(this.this$0, this);
    }
}
