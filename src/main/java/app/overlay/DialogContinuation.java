/*
 * Coroutine frame for OverlayManager.setupTouchProfileForDevice, where label, the two values, the
 * map and the list carry its local state across suspensions. On resume, invokeSuspend saves the
 * value, sets the sign bit of resultState and re-enters setupTouchProfileForDevice with zeros and
 * nulls for the other arguments and this frame.
 */
package app.overlay;

import java.util.List;
import java.util.Map;

public final class DialogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object valueA;
    public Map dataMap;
    public Object valueB;
    public List itemList;
    public Object result;
    public int resultState;
    public final OverlayManager manager;

    public DialogContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.manager.setupTouchProfileForDevice(0, null, null, null, this);
    }
}
