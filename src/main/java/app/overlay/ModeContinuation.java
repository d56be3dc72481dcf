/*
 * Stores the locals of a suspended keyboard edit mapping call and, when resumed, re-enters it
 * through OverlayManager.access$handleKeyboardEditMapping with itself as continuation.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModeContinuation extends ContinuationImpl {
    public String state;
    public String newGroup;
    public Object feature;
    public long showToast;
    public boolean random;
    public String check;
    public int clear;
    public boolean write;
    public Object result;
    public int label;
    public final OverlayManager owner;

    public ModeContinuation(OverlayManager $this, ContinuationImpl $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Keeps label's lower bits and sets its top bit; the re-entry passes null, 0, 0L and false
        // for every argument except the owner and this.
        this.label |= Integer.MIN_VALUE;
        return OverlayManager.access$handleKeyboardEditMapping(this.owner, null, 0, null, null, 0L, false, false, this);
    }
}
