/*
 * Coroutine frame for OverlayManager.sendAnalogAxes. index and iterator keep its loop position
 * between suspensions. On resume, invokeSuspend stores the value, sets the top bit of resultState
 * and calls sendAnalogAxes again with this frame.
 */
package app.overlay;

import java.util.Iterator;

public final class ButtonLayoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public Iterator iterator;
    public Object result;
    public int resultState;
    public final OverlayManager manager;

    public ButtonLayoutContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.manager.sendAnalogAxes(0, null, this);
    }
}
