/*
 * Suspension frame for PairedGamePadsViewModel.loadPads that keeps a list and the resumed result.
 * invokeSuspend re-enters loadPads with this frame.
 */
package app.rensatra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class RemoveProfilesContinuation extends ContinuationImpl {
    public final PairedGamePadsViewModel owner;
    public ArrayList list;
    public Object result;
    public int label;

    public RemoveProfilesContinuation(PairedGamePadsViewModel owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit of label and leaves its lower bits, the resume point, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPads(this);
    }
}
