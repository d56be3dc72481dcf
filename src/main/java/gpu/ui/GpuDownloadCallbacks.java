package gpu.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gpusetting.ui.GpuSettingsFragment;

import m8.a_2;

import work.RawConnection;

import y7.y_2;

/**
 * kind 0 runs when a download starts; any other kind runs when it fails.
 */
final public class GpuDownloadCallbacks implements a_2 {

    public final GpuSettingsFragment fragment;
    public final RawConnection binding;
    public final int kind;

    public GpuDownloadCallbacks(GpuSettingsFragment fragment, RawConnection binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                if (!fragment.v()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"), "onDownloadStart: Fragment not attached");
                } else {
                    ((Button) this.binding.updateButton).setVisibility(View.GONE);
                    ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (!fragment.v()) {
                    Log.w("HPP:".concat("GpuSettingsFragment"), "onDownloadFailure: Fragment not attached");
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.S(), fragment.r(R.string.failed_to_download), 1).show();

                    ((Button) this.binding.updateButton).setVisibility(View.VISIBLE);
                    ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
                }
                break;
        }
        // The same value is returned whatever the branch.
        return y_2.a;
    }
}
