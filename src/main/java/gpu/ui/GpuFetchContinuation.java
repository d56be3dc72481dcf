/*
 * Coroutine frame for the fragment's suspend getGpuControlPanelSupportedType that stores the
 * resume result and label and, on resumption, calls that method again with itself.
 */
package gpu.ui;

import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;

final public class GpuFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final GpuSettingsFragment fragment;
    public Object result;
    public int label;

    public GpuFetchContinuation(GpuSettingsFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit tells the suspend method that this frame is being resumed, so it continues
        // from label.
        label |= Integer.MIN_VALUE; // set sign bit
        return (Object) fragment.getGpuControlPanelSupportedType(null, this);
    }
}
