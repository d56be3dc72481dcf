/*
 * Suspension frame for PadDetailViewModel.syncRemapProfile. It keeps the resumed result and the
 * profile and name values, and on resumption calls syncRemapProfile again with itself.
 */
package app.rensatra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadProfilesContinuation extends ContinuationImpl {
    public final PadDetailViewModel owner;
    public Object result;
    public int label;
    public ToGOSIntent profile;
    public String name;

    public LoadProfilesContinuation(PadDetailViewModel owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit of label and leaves the lower bits, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncRemapProfile(this.profile, this);
    }
}
