/*
 * Keeps the locals of a suspended loadGameItems call for one OverlayManager and, on each
 * resumption, records the incoming value and passes itself back to
 * LoadGameItemsCoroutineKt.loadGameItems.
 */
package app.overlay;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Keeps the locals of loadGameItems across a suspension; result receives the value it resumes
 * with.
 */
public final class JoystickContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String action;
    public View key;
    public int push;
    public List state;
    public boolean sequence;
    public final OverlayManager owner;

    public JoystickContinuation(OverlayManager $this, ContinuationImpl $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets label's top bit while keeping its lower bits, then re-enters loadGameItems with 0
        // and null for the other arguments and this as continuation.
        this.label |= Integer.MIN_VALUE;
        return LoadGameItemsCoroutineKt.loadGameItems(this.owner, 0, null, this);
    }
}
