package app.bridavio.ui;

import android.util.Log;

import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import e6.GpuSettingsViewHolder;

import m8.Function0;
import y7.Unit;

/**
 * Index 0 handles the start of a download and any other index handles a failure. Both return Unit.
 */
public final class DownloadStateHandler implements Function0 {
    public final int index;
    public final MainFragment fragment;
    public final GpuSettingsViewHolder binding;

    public DownloadStateHandler(MainFragment fragment, GpuSettingsViewHolder binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // m8.Function0
    public final Object invoke() {
        int i = this.index;
        MainFragment mainFragment = this.fragment;
        GpuSettingsViewHolder binding = this.binding;
        switch (i) {
            case 0:
                // Views are touched only when v() is true; otherwise the event is logged and
                // skipped. Start hides the button and shows progress (8 is GONE, 0 is VISIBLE),
                // and failure reverses it.
                if (!mainFragment.v()) {
                    Log.w("HPP:".concat("MainFragment"), "onDownloadStart: Fragment not attached");
                } else {
                    binding.downloadButton.setVisibility(8);
                    binding.downloadProgress.setVisibility(0);
                }
                return Unit.INSTANCE;
            default:
                if (!mainFragment.v()) {
                    Log.w("HPP:".concat("MainFragment"), "onDownloadFailure: Fragment not attached");
                } else {
                    binding.downloadButton.setVisibility(0);
                    binding.downloadProgress.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
