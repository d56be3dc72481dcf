/*
 * Two no-argument download callbacks chosen by kind. Kind 0, on start, hides the update button and
 * shows the progress bar. Any other kind, on failure, shows a long toast and restores the button
 * in place of the progress bar. Both log instead of touching views when the fragment is detached,
 * and both return Unit.
 */
package gpu.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;

import databinding.RawConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class GpuDownloadCallbacks implements Function0<Unit> {

    public final GpuSettingsFragment fragment;
    public final RawConnection binding;
    /**
     * GpuSettingsClickListener passes 0 for the start callback and 1 for the failure callback.
     */
    public final int kind;

    public GpuDownloadCallbacks(GpuSettingsFragment fragment, RawConnection binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }
    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                // The callback can fire after the fragment has left, so the binding's views are
                // changed only while it is attached.
                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"), "onDownloadStart: Fragment not attached");
                } else {
                    ((Button) this.binding.buttonUpdateGpuControlPanel).setVisibility(View.GONE);
                    ((ProgressBar) this.binding.progressUpdate).setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (!fragment.isAdded()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"), "onDownloadFailure: Fragment not attached");
                } else {
                    // Runs after the attach check because requireContext throws on a detached
                    // fragment.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failed_to_download), Toast.LENGTH_LONG).show();

                    ((Button) this.binding.buttonUpdateGpuControlPanel).setVisibility(View.VISIBLE);
                    ((ProgressBar) this.binding.progressUpdate).setVisibility(View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
