/*
 * Continuation for the fragment's updateTouchRemappingStatus suspend call: on resume it keeps the
 * result, sets the top bit of label, and calls that method again with itself as the continuation
 * so it can pick up from its saved state.
 */
package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainFragmentContinuation extends ContinuationImpl {
    public int label;
    public Object suspendResult;
    public final MainFragment fragment;

    public MainFragmentContinuation(MainFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.fragment.updateTouchRemappingStatus(this.fragment, this);
    }
}
